/*
 * Abstract fragment for a paged list with swipe-to-refresh and endless scrolling. onViewCreated
 * creates a BasePullToRefreshImpl presenter, attaches the adapter and a scroll listener, then
 * starts the presenter and asks for the first page. Scrolling near the end calls loadNextPage, and
 * a swipe calls reloadAllList and replaces the scroll listener. Pages are appended through
 * showList. Three separate indicators exist: the progress bar, the swipe spinner and the adapter's
 * footer. The presenter is started in onViewCreated and stopped in onDestroyView.
 */
package id.co.fenbetec.majicplus.view.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BasePullToRefreshRequest
import id.co.fenbetec.majicplus.presenter.BasePullToRefreshImpl
import id.co.fenbetec.majicplus.presenter.contract.ListPullToRefreshPresenter
import id.co.fenbetec.majicplus.view.adapter.AdapterBaseLoading
import id.co.fenbetec.majicplus.view.adapter.EndlessScrollListener
import id.co.fenbetec.majicplus.view.contract.ListPullToRefreshViewHelper

import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_list_pull_to_refresh.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

abstract class FragmentBasePullToRefresh<S> : Fragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ListPullToRefreshViewHelper<S>, RecyclerViewItemClickListener<S> {

    protected lateinit var presenter: ListPullToRefreshPresenter<S>
    /**
     * Nullable until onViewCreated assigns it, so the ?. calls on it do nothing before then.
     */
    private var adapter: AdapterBaseLoading<S>? = null
    private var manager: LinearLayoutManager? = null

    /**
     * This getter builds a new listener on every read and needs manager to be set already, which
     * holds at its reads in onViewCreated and onRefresh. The page number passed in is not used;
     * the presenter decides which page comes next.
     */
    private val scrollListener: EndlessScrollListener
    get() = object : EndlessScrollListener(manager!!) {
        override fun onLoadMore(current_page: Int) {
            presenter.loadNextPage()
        }
    }

    /**
     * Called from onViewCreated after the adapter and layout manager exist; its body is empty.
     */
    protected fun prepareList() {}

    fun pullToRefreshPresenter(): ListPullToRefreshPresenter<S> = presenter

    protected open fun onFilterClick(view: View){

    }

    override fun clearAllList() {
        adapter?.clear()
    }

    abstract fun fabVisible(): Boolean

    abstract fun filterVisible(): Boolean

    abstract fun getAdapter(): AdapterBaseLoading<S>

    /**
     * Used only to read the swipe spinner's colour resource.
     */
    abstract fun getListContext(): Context?

    abstract fun getRequest(): BasePullToRefreshRequest<S>

    override fun hideEmptyPage() {
        view!!.findViewById<LinearLayout>(R.id.layout_empty).run {
            visibility = View.GONE
        }
    }

    /**
     * The adapter's footer row is the indicator for a next-page load, separate from the swipe
     * spinner and the progress bar.
     */
    override fun hideFooterLoading() {
        adapter?.hideLoadingFooter()
    }

    override fun hideLoading() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).run {
            visibility = View.GONE
        }
    }

    override fun hideRefreshLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).run {
            isRefreshing = false
        }
    }

    override fun hideRetry() {
        view!!.findViewById<RelativeLayout>(R.id.layout_retry).run {
            visibility = View.GONE
        }
    }

    override fun itemClick(position: Int, item: S?, viewId: Int) {
        item?.let {
            showNextPage(it)
        }
    }

    override fun onClick(view: View?) {
        val selectedId = view?.id
        when(selectedId) {
            fab_bottom.id -> onFabClick()
            img_filter.id -> view?.let { onFilterClick(it) }
        }
    }

    protected open fun onFabClick() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_list_pull_to_refresh, container, false)
    }

    /**
     * Stops the presenter that onViewCreated started, so each created view has one start/stop
     * pair.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter.stop()
    }

    /**
     * Clearing before adding leaves exactly one scroll listener. Adding without clearing would
     * stack another listener, and each one would call loadNextPage.
     */
    override fun onRefresh() {
        presenter.reloadAllList()
        list.clearOnScrollListeners()
        list.addOnScrollListener(scrollListener)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter = BasePullToRefreshImpl(getRequest(), this)
        adapter = getAdapter()
        manager = LinearLayoutManager(context)

        prepareList()

        adapter?.setItemClickListener(this)

        // getColor yields an Int. If getListContext() returns null the whole chain is null and the
        // 'as Int' cast throws.
        swipe_refresh_layout.setColorSchemeColors(getListContext()?.resources?.getColor(R.color.colorPrimary) as Int)
        swipe_refresh_layout.setOnRefreshListener(this)

        list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        list.itemAnimator = DefaultItemAnimator()
        list.layoutManager = manager
        list.adapter = adapter
        list.addOnScrollListener(scrollListener)

        if (filterVisible()) {
            layout_filter.visibility = View.VISIBLE
        } else {
            layout_filter.visibility = View.GONE
        }
        // Both controls always get a listener, whether or not they are visible.
        fab_bottom.setOnClickListener(this)
        img_filter.setOnClickListener(this)

        if (fabVisible()) {
            fab_bottom.visibility = View.VISIBLE
        } else {
            fab_bottom.visibility = View.GONE
        }

        // The first load starts here automatically; start() is called before it.
        presenter.start()
        presenter.loadListForFirstTime()
        // The retry action reloads the list but, unlike onRefresh, keeps the current scroll
        // listener.
        layout_action_refresh.setOnClickListener {
            presenter.reloadAllList()
        }
    }

    abstract fun openNextPage(item: S)

    override fun showEmptyPage() {
        view!!.findViewById<LinearLayout>(R.id.layout_empty).run {
            visibility = View.VISIBLE
        }
    }

    /**
     * The body is empty, so presenter error messages are not shown unless a subclass overrides
     * this method.
     */
    override fun showError(message: String) {
    }

    override fun showFooterLoading() {
        adapter?.showLoadingFooter()
    }

    /**
     * Pages are appended to the rows already shown; the list is emptied only through clearAllList.
     */
    override fun showList(listData: ArrayList<S>) {
        adapter?.addAll(listData)
    }

    /**
     * This is the centred progress bar, separate from the swipe spinner (showRefreshLoading) and
     * the footer (showFooterLoading).
     */
    override fun showLoading() {
        view!!.findViewById<ProgressBar>(R.id.progress_bar).run {
            visibility = View.VISIBLE
        }
    }

    override fun showNextPage(data: S) {
        openNextPage(data)
    }

    override fun showRefreshLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).run {
            isRefreshing = true
        }
    }

    override fun showRetry() {
        view!!.findViewById<RelativeLayout>(R.id.layout_retry).run {
            visibility = View.VISIBLE
        }
    }
}

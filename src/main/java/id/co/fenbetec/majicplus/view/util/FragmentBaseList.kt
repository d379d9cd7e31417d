/*
 * Abstract fragment for a swipe-to-refresh list screen. Subclasses supply the adapter, the request
 * and the visibility flags. onViewCreated builds a BaseListImpl presenter from that request, with
 * this fragment as its view. The presenter then calls back through the ListViewHelper methods to
 * fill the list and to toggle the loading spinner, the empty page and the retry page. Nothing is
 * loaded when the view is created; loading starts only from a swipe or the retry action, and a
 * tapped item goes through showNextPage to the subclass's openNextPage.
 */
package id.co.fenbetec.majicplus.view.util

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BaseListRequest
import id.co.fenbetec.majicplus.presenter.BaseListImpl
import id.co.fenbetec.majicplus.presenter.contract.ListPresenter
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.adapter.BaseAdapter
import id.co.fenbetec.majicplus.view.contract.ListViewHelper

import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_list_pull_to_refresh.*

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

abstract class FragmentBaseList<S, T: BaseHolder<S>> : Fragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ListViewHelper<S>, RecyclerViewItemClickListener<S> {

    /**
     * Lateinit and assigned in onViewCreated, so listPresenter() or onRefresh() called before then
     * throws UninitializedPropertyAccessException.
     */
    protected lateinit var presenter: ListPresenter<S>
    private lateinit var adapter: BaseAdapter<S, T>
    private lateinit var manager: LinearLayoutManager

    fun listPresenter() = presenter

    /**
     * Empty hook. It is reached only when filterVisible() was true, because the filter icon gets
     * its click listener only in that case.
     */
    protected open fun onFilterClick(view: View){

    }

    override fun clearAllList() {
        adapter.clear()
    }

    abstract fun fabVisible(): Boolean

    abstract fun filterVisible(): Boolean

    abstract fun filterEnable(): Boolean

    /**
     * Called once per onViewCreated; the returned adapter is kept and given this fragment as its
     * item click listener.
     */
    abstract fun getAdapter(): BaseAdapter<S, T>

    abstract fun getRequest(): BaseListRequest<S>

    override fun hideEmptyPage() {
        // view!! requires the fragment's view to exist, so the presenter may call this only
        // between onViewCreated and onDestroyView; the ?.let skips the change if the layout has no
        // such id.
        view!!.findViewById<LinearLayout>(R.id.layout_empty)?.let {
            it.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.let {
            it.isRefreshing = false
        }
    }

    override fun hideRetry() {
        view!!.findViewById<RelativeLayout>(R.id.layout_retry).run {
            visibility = View.GONE
        }
    }

    /**
     * Null items are ignored; any other item is handed to showNextPage, which defers to the
     * subclass's openNextPage.
     */
    override fun itemClick(position: Int, item: S?, viewId: Int) {
        item?.let {
            showNextPage(it)
        }
    }

    /**
     * The clicked view's id is compared with the synthetic views' ids; any other id does nothing.
     */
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
     * A swipe asks the presenter for a full load; the result comes back through showList, which
     * replaces the old rows.
     */
    override fun onRefresh() {
        presenter.loadList()
    }

    override fun onUserRoleSet(userRole: String) {

    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // The presenter gets the subclass's request and this fragment as its view.
        presenter = BaseListImpl(getRequest(), this)
        adapter = getAdapter()
        manager = LinearLayoutManager(context)

        adapter.setItemClickListener(this)

        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(context as Context, R.color.colorPrimary))
        swipe_refresh_layout.setOnRefreshListener(this)

        list.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        list.itemAnimator = DefaultItemAnimator()
        list.layoutManager = manager
        list.adapter = adapter

        // The filter listener is attached only when the filter is visible, but the enabled state
        // below is applied in both cases.
        if (filterVisible()) {
            layout_filter.visibility = View.VISIBLE
            img_filter.setOnClickListener(this)
        } else {
            layout_filter.visibility = View.GONE
        }
        img_filter.isEnabled = filterEnable()

        if (fabVisible()) {
            fab_bottom.visibility = View.VISIBLE
            fab_bottom.setOnClickListener(this)
        } else {
            fab_bottom.visibility = View.GONE
        }
        // The retry panel's action repeats the same full load as a swipe.
        layout_action_refresh.setOnClickListener {
            presenter.loadList()
        }
    }

    abstract fun openNextPage(item: S)

    override fun showEmptyPage() {
        view!!.findViewById<LinearLayout>(R.id.layout_empty)?.let {
            it.visibility = View.VISIBLE
        }
    }

    /**
     * The host context is cast to AppCompatActivity, and the message is shown against the
     * coordinator view; nothing happens while the fragment has no context.
     */
    override fun showError(message: String) {
        context?.let {
            (it as AppCompatActivity).showErrorMessage(coordinator, message)
        }
    }

    /**
     * Clearing before adding means each load replaces the list instead of appending to it.
     */
    override fun showList(listData: ArrayList<S>) {
        adapter.clear()
        adapter.addAll(listData)
    }

    override fun showLoading() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)?.let {
            it.isRefreshing = true
        }
    }

    override fun showNextPage(data: S) {
        openNextPage(data)
    }

    override fun showRetry() {
        view!!.findViewById<RelativeLayout>(R.id.layout_retry).run {
            visibility = View.VISIBLE
        }
    }
}

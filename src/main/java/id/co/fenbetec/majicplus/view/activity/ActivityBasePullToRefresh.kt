/*
 * An abstract activity that shows a list with pull-to-refresh and paging; subclasses supply the
 * adapter, request, toolbar setup and what opening an item does. onCreate builds a
 * BasePullToRefreshImpl presenter from the subclass request, with this activity as its view
 * helper. It then wires the RecyclerView, starts the presenter and asks for the first page. The
 * presenter drives the screen back through the show/hide callbacks for loading, footer, empty
 * page, retry, list data and errors. Further pages are requested whenever the
 * EndlessScrollListener calls onLoadMore.
 */
package id.co.fenbetec.majicplus.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BasePullToRefreshRequest
import id.co.fenbetec.majicplus.presenter.BasePullToRefreshImpl
import id.co.fenbetec.majicplus.presenter.contract.ListPullToRefreshPresenter
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.adapter.AdapterBaseLoading
import id.co.fenbetec.majicplus.view.adapter.EndlessScrollListener
import id.co.fenbetec.majicplus.view.contract.ListPullToRefreshViewHelper

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_base_pull_to_refresh.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

abstract class ActivityBasePullToRefresh<T> : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, ListPullToRefreshViewHelper<T>, RecyclerViewItemClickListener<T> {

    /**
     * adapter and manager are lateinit and set only in onCreate, so any callback that touches them
     * earlier throws.
     */
    private lateinit var adapter : AdapterBaseLoading<T>
    private lateinit var manager : LinearLayoutManager
    protected lateinit var presenter: ListPullToRefreshPresenter<T>

    /**
     * Each call returns a new listener bound to manager, so onRefresh can swap in a new instance
     * rather than reuse the old one.
     */
    private fun getScrollListener(): EndlessScrollListener {
        return object : EndlessScrollListener(manager) {
            override fun onLoadMore(current_page: Int) {
                presenter.loadNextPage()
            }
        }
    }

    protected open fun onFabClick() {}

    protected open fun onFilterClick(view: View) {}

    override fun clearAllList() { adapter.clear() }

    abstract fun fabVisible(): Boolean
    abstract fun filterVisible(): Boolean

    override fun hideEmptyPage() = layout_empty.setVisibility(View.GONE)

    override fun hideFooterLoading() = adapter.hideLoadingFooter()

    override fun hideLoading() = progress_bar.setVisibility(View.GONE)

    override fun hideRefreshLoading() { swipe_refresh_layout.isRefreshing = false }

    override fun hideRetry() = layout_retry.setVisibility(View.GONE)

    /**
     * Null items are ignored; any other item goes through showNextPage to the subclass's
     * openNextPage.
     */
    override fun itemClick(position: Int, item: T?, viewId: Int) { if (item != null) showNextPage(item) }

    override fun onClick(view: View?) {
        // Only the fab and filter icon are registered with this listener, and only when visible;
        // any other id falls through and does nothing.
        when (view?.id) {
            fab_bottom.id -> onFabClick()
            img_filter.id -> onFilterClick(view)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_pull_to_refresh)
        setSupportActionBar(toolbar)
        setupToolbar(supportActionBar)

        // getRequest and getAdapter run here during onCreate, so subclass implementations cannot
        // rely on state the subclass sets up after calling super.
        presenter = BasePullToRefreshImpl(request = getRequest(), viewHelper = this)
        adapter = getAdapter()
        // manager must exist before getScrollListener runs below, since the listener is built
        // around it.
        manager = LinearLayoutManager(this)

        adapter.setItemClickListener(this)
        swipe_refresh_layout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimary))
        swipe_refresh_layout.setOnRefreshListener(this)
        list.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        list.itemAnimator = DefaultItemAnimator()
        list.layoutManager = manager
        list.adapter = adapter
        list.addOnScrollListener(getScrollListener())

        // The presenter starts only after the list, adapter and listeners are wired, so any view
        // callbacks it triggers find them ready.
        presenter.start()
        presenter.loadListForFirstTime()

        // Set Listener if action refresh layout display
        layout_action_refresh.setOnClickListener(object : View.OnClickListener {
            // The retry or refresh area reuses the same path as a swipe refresh.
            override fun onClick(view: View?) { onRefresh() }
        })

        if (filterVisible()) {
            layout_filter.setVisibility(View.VISIBLE)
            img_filter.setOnClickListener(this)
        } else layout_filter.setVisibility(View.GONE)

        if (fabVisible()) {
            fab_bottom.setVisibility(View.VISIBLE)
            fab_bottom.setOnClickListener(this)
        } else fab_bottom.setVisibility(View.GONE)
    }

    /**
     * clearOnScrollListeners removes every scroll listener on the list, not just the endless one,
     * before a new one is added.
     */
    override fun onRefresh() {
        presenter.reloadAllList()
        list.clearOnScrollListeners()
        list.addOnScrollListener(getScrollListener())
    }

    abstract fun getAdapter():AdapterBaseLoading<T>
    abstract fun getRequest(): BasePullToRefreshRequest<T>
    abstract fun openNextPage(item: T)
    abstract fun setupToolbar(actionBar: ActionBar?)

    override fun showEmptyPage() = layout_empty.setVisibility(View.VISIBLE)

    override fun showError(message: String) {
        showErrorMessage(coordinator, message)
    }

    override fun showFooterLoading() = adapter.showLoadingFooter()

    /**
     * Data is appended to the adapter; emptying it is left to clearAllList.
     */
    override fun showList(listData: ArrayList<T>) = adapter.addAll(listData)

    override fun showLoading() { progress_bar.setVisibility(View.VISIBLE) }

    override fun showNextPage(data: T) = openNextPage(data)

    override fun showRefreshLoading() { swipe_refresh_layout.isRefreshing = true }

    override fun showRetry() {
        layout_retry.setVisibility(View.VISIBLE)
    }
}

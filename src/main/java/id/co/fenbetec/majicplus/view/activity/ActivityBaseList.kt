package id.co.fenbetec.majicplus.view.activity

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BaseListRequest
import id.co.fenbetec.majicplus.presenter.BaseListImpl
import id.co.fenbetec.majicplus.presenter.contract.ListPresenter
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.adapter.BaseAdapter
import id.co.fenbetec.majicplus.view.contract.ListViewHelper

import kotlinx.android.synthetic.main.activity_base_list.*

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener

/**
 * Base list screen as an activity, the twin of FragmentBaseList: subclasses supply the adapter, the
 * request and what a tapped item opens; the list loads when the screen opens.
 */
abstract class ActivityBaseList<S, T : BaseHolder<S>> : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener,
    ListViewHelper<S>, RecyclerViewItemClickListener<S> {

    private lateinit var presenter: ListPresenter<S>
    private lateinit var adapter: BaseAdapter<S, T>

    abstract fun setupToolbar(actionBar: ActionBar?)

    abstract fun getAdapter(): BaseAdapter<S, T>

    abstract fun getRequest(): BaseListRequest<S>

    abstract fun openNextPage(item: S)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_list)
        // setupToolbar gets the action bar only after setSupportActionBar; before that it would be
        // null.
        setSupportActionBar(toolbar)
        setupToolbar(supportActionBar)

        // Presenter and adapter come from the subclass here, so reading either lateinit field
        // before onCreate throws.
        presenter = BaseListImpl(getRequest(), this)
        adapter = getAdapter()
        adapter.setItemClickListener(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        swipe_refresh_layout.setOnRefreshListener(this)
        // Retry reloads without clearing first; showList replaces the rows anyway.
        layout_retry.setOnClickListener { presenter.loadList() }

        // The first load runs on open, after the adapter and listeners are wired, so its results
        // have somewhere to land.
        presenter.start()
        presenter.loadList()
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy, so the presenter lets go before the views are torn down.
        presenter.stop()
        super.onDestroy()
    }

    override fun onRefresh() {
        presenter.loadList()
    }

    override fun itemClick(position: Int, item: S?, viewId: Int) {
        // A tap on a null item is ignored.
        item?.let { showNextPage(it) }
    }

    override fun showLoading() {
        swipe_refresh_layout.isRefreshing = true
    }

    override fun hideLoading() {
        swipe_refresh_layout.isRefreshing = false
    }

    override fun showError(message: String) {
        showErrorMessage(coordinator, message)
    }

    override fun showRetry() {
        layout_retry.visibility = View.VISIBLE
    }

    override fun hideRetry() {
        layout_retry.visibility = View.GONE
    }

    override fun clearAllList() {
        adapter.clear()
    }

    override fun showList(listData: ArrayList<S>) {
        // Replaces the rows rather than appending to them, unlike the paged fragment, so each load
        // shows only its own results.
        adapter.clear()
        adapter.addAll(listData)
    }

    override fun showNextPage(data: S) {
        openNextPage(data)
    }

    override fun showEmptyPage() {
        layout_empty.visibility = View.VISIBLE
    }

    override fun hideEmptyPage() {
        layout_empty.visibility = View.GONE
    }

    /**
     * Ignores the role; nothing on this screen depends on it.
     */
    override fun onUserRoleSet(userRole: String) {
    }
}

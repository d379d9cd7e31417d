/*
 * A presenter for a paged list with pull-to-refresh and a load-more footer, which requests pages
 * of 10 items. The page field counts successful responses. loadListForFirstTime and reloadAllList
 * reset it to 0 and fetch page 0, each success increments it, and loadNextPage asks for its
 * current value. Because of this, a second loadNextPage sent before the first response arrives
 * asks for the same page again.
 */
package id.co.fenbetec.majicplus.presenter

import android.os.Message

import fenbetec.common.model.http.PageableModel

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.service.BasePullToRefreshRequest
import id.co.fenbetec.majicplus.presenter.contract.ListPullToRefreshPresenter
import id.co.fenbetec.majicplus.view.contract.ListPullToRefreshViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class BasePullToRefreshImpl<T>(
    private val request: BasePullToRefreshRequest<T>,
    private val viewHelper: ListPullToRefreshViewHelper<T>
) : HandlerResponse<BaseResponse<PageableModel<ArrayList<T>>>>(), ListPullToRefreshPresenter<T> {
    /**
     * The page size is fixed here and copied into the request in init.
     */
    private val size = 10
    private var page = 0
    init {
        request.size = this.size
        request.addHandlerResponse(this)
    }

    private fun callApi(pages: Int = 0) {
        // request.page gets the argument while requestApi gets the page field; every shown caller
        // makes the two equal.
        request.page = pages
        request.requestApi(viewHelper.errorMessage(),page)
    }


    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
            (msg.obj as BaseResponse<PageableModel<ArrayList<T>>>).let {
                onRequestSuccess(request.apiType,it.data)
            }

        } else {

            val message = (msg.obj as? Throwable)?.message ?: "Unknown error"

            onRequestError(message)

        }

    }


    override fun loadListForFirstTime() {
        page = 0
        viewHelper.showLoading()
        callApi()
    }

    override fun loadNextPage() {
        callApi(page)
    }

    override fun navigateToNextPage(data: T) {
        viewHelper.showNextPage(data)
    }


    fun onRequestError(message: String) {
        viewHelper.showError(message)
        viewHelper.hideLoading()
        viewHelper.hideRefreshLoading()
        // Retry appears only if no page has loaded yet. For example, after two successful pages
        // page is 2, so a failure shows only the message and keeps the list.
        if (page == 0) viewHelper.showRetry()
    }

    fun onRequestSuccess(apiType: Int, response: PageableModel<ArrayList<T>>) {
        viewHelper.hideLoading()
        viewHelper.hideRefreshLoading()
        viewHelper.hideEmptyPage()
        viewHelper.hideRetry()

        // An empty first page shows the empty screen but still advances page.
        if (response.pages.isFirst && response.pages.numberOfElements == 0) {
            viewHelper.showEmptyPage()
            page++
            return
        }

        // The footer is shown whenever items arrive and hidden on the last page. With 25 items,
        // pages 0 and 1 show it, and page 2 (5 items, isLast) hides it.
        if (response.pages.numberOfElements > 0) {
            viewHelper.showList(ArrayList(response.contents))
            viewHelper.showFooterLoading()
            if (response.pages.isLast) {
                viewHelper.hideFooterLoading()
            }
        }

        // A later page with zero elements also advances the counter.
        page++

    }

    override fun reloadAllList() {
        page = 0
        viewHelper.showRefreshLoading()
        // The old rows are cleared before the fetch, so the refreshed page 0 replaces them instead
        // of following them.
        viewHelper.clearAllList()
        viewHelper.hideFooterLoading()
        viewHelper.hideEmptyPage()
        viewHelper.hideRetry()
        callApi()
    }

    override fun setQuery(q: String) {
        request.changeQuery(q)
    }

    override fun start() {
        request.addView()
        // The footer stays hidden until a page with items arrives.
        viewHelper.hideFooterLoading()
    }

    override fun stop() {
        request.removeView()
    }

}

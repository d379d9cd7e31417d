/*
 * A presenter that loads a whole list in one request and moves a ListViewHelper between its
 * loading, list, empty and retry states. It registers itself as the request's handler in init, so
 * each result arrives in handleMessage, which checks msg.arg1 to pick the success or the error
 * path. loadList shows the spinner before calling the API. start and stop pass straight through to
 * the request's addView and removeView.
 */
package id.co.fenbetec.majicplus.presenter

import android.os.Message

import id.co.fenbetec.majicplus.model.response.UserDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.service.BaseListRequest
import id.co.fenbetec.majicplus.presenter.contract.ListPresenter
import id.co.fenbetec.majicplus.view.contract.ListViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse
import lib.fenbetec.fieldservice.util.PrefUtil

class BaseListImpl<T>(
    private val request: BaseListRequest<T>,
    private val viewHelper: ListViewHelper<T>
) : HandlerResponse<BaseResponse<ArrayList<T>>>(), ListPresenter<T> {
    override fun setUserRole() {
        viewHelper.onUserRoleSet(PrefUtil.getValue<UserDto>("profile").role)
    }

    init {
        // Registered at construction, so the handler is in place before the first loadList call.
        request.addHandlerResponse(this)
    }
    private fun callApi() {
        // The view supplies the error text that goes to the request.
        request.requestApi(viewHelper.errorMessage())
    }

    private fun onRequestSuccess(response: ArrayList<T>?) {
        viewHelper.hideLoading()
        viewHelper.hideEmptyPage()
        viewHelper.hideRetry()
        // A null list and an empty list are treated the same way: old rows are cleared so nothing
        // stale stays under the empty page.
        if(response.isNullOrEmpty()) {
            viewHelper.clearAllList()
            viewHelper.showEmptyPage()
            return
        }
        // The check above has already ruled out null, so the !! cannot throw here, and the view
        // gets its own copy of the list.
        viewHelper.showList(ArrayList(response!!))

    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
            (msg.obj as BaseResponse<ArrayList<T>>).let {
                onRequestSuccess(it.data)
            }

        } else {

            // A failure whose obj is not a Throwable, or has no message, falls back to "Unknown
            // error".
            val message = (msg.obj as? Throwable)?.message ?: "Unknown error"

            onRequestError(message)

        }

    }

    override fun loadList() {
        viewHelper.showLoading()

        callApi()
    }

    override fun navigateToNextPage(data: T) {
        viewHelper.showNextPage(data)
    }

    fun onRequestError(message: String) {
        viewHelper.showError(message)
        viewHelper.hideLoading()
        viewHelper.showRetry()
    }

    override fun setQuery(q: String) {
        request.changeQuery(q)
    }


    override fun start() {
        request.addView()
    }

    override fun stop() {
        request.removeView()
    }

}

package id.co.fenbetec.majicplus.network.service

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

/**
 * Api type is fixed at 19; the payload is a single integer count.
 */
class UnreadNotificationRequest : BaseRequest<BaseResponse<Int>>(19) {

    fun callApi(error : String) {
        return sendRequest(HttpConnection.get().unreadNotification(), error)
    }
}

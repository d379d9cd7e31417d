/*
 * Sends the unread-notification call, which takes no arguments, under ApiType.UNREAD_NOTIFICATION
 * and types the reply body as an Int.
 */
package id.co.fenbetec.majicplus.network.service

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class UnreadNotificationRequest : BaseRequest<BaseResponse<Int>>(ApiType.UNREAD_NOTIFICATION) {

    fun callApi(error : String) {
        return sendRequest(HttpConnection.get().unreadNotification(), error)
    }
}

/*
 * Sends a read-notification call for one integer id under ApiType.READ_NOTIFICATION and types the
 * reply as a BaseResponse wrapping a NotificationDto.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.sinergi.notification.response.NotificationDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class ReadNotificationRequest : BaseRequest<BaseResponse<NotificationDto>>(apiType = ApiType.READ_NOTIFICATION) {

    fun callApi(id: Int, error : String) {
        return sendRequest(HttpConnection.get().readNotification(id), error)
    }
}

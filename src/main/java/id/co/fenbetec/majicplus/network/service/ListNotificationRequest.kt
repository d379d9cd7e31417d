/*
 * Fetches a page of NotificationDto items using the stored size and a fixed "id,DESC" sort; the
 * stored q and sort are not sent.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.sinergi.notification.response.NotificationDto

import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

class ListNotificationRequest : BasePullToRefreshRequest<NotificationDto>(api = ApiType.LIST_NOTIFICATION) {

    override fun requestApi(error: String, page: Int) {
        sendRequest(HttpConnection.get().listNotification(page, size, "id,DESC"), error)
    }
}

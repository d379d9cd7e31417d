/*
 * Fetches the InfoPoskoDto list and sends the current q, so changeQuery must run before requestApi
 * for a filter to apply.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.dashboard.InfoPoskoDto

import id.co.fenbetec.majicplus.network.HttpConnection

class GetMonitoringRequest : BaseListRequest<InfoPoskoDto>() {

    override fun requestApi(error: String) {
        sendRequest(HttpConnection.get().getMonitoring(q), error)
    }
}

/*
 * Fetches one page of LaporanVenueDto items; only the page argument is sent, so the stored size, q
 * and sort have no effect.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.laporan.venue.LaporanVenueDto

import id.co.fenbetec.majicplus.network.HttpConnection

class GetReportVenueRequest : BasePullToRefreshRequest<LaporanVenueDto>() {

    override fun requestApi(error: String, page: Int) {
        sendRequest(HttpConnection.get().getReportVenueByUserId(page), error)
    }
}

/*
 * Fetches one page of LaporanAPDDto items; only the page argument is sent, so the stored size, q
 * and sort have no effect.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto

import id.co.fenbetec.majicplus.network.HttpConnection

class GetReportApdRequest : BasePullToRefreshRequest<LaporanAPDDto>() {

    override fun requestApi(error: String, page: Int) {
        sendRequest(HttpConnection.get().getReportApdByUserId(page), error)
    }
}

/*
 * Fetches a filtered page of SummaryLaporanDto items using the stored size, q and sort, so
 * prepareParam or changeQuery must run before requestApi.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto

import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

class ReportByFilterRequest : BasePullToRefreshRequest<SummaryLaporanDto>(api = ApiType.REPORT_BY_FILTER) {

    override fun requestApi(error: String, page: Int) {
        // Stores the page first, so the page field always matches the last page requested.
        this.page = page
        sendRequest(HttpConnection.get().getReportByFilter(page, size, q, sort), error)
    }
}

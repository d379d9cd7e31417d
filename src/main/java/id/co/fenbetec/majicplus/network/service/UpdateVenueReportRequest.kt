/*
 * Sends a venue report status change: the payload goes to the shared connection's
 * updateReportVenueStatus call, and the inherited sendRequest runs it under
 * UPDATE_REPORT_VENUE_STATUS with the caller's error text.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.request.LaporanVenueReq
import fenbetec.magic.squash.model.response.laporan.venue.LaporanVenueDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class UpdateVenueReportRequest : BaseRequest<BaseResponse<LaporanVenueDto>>(ApiType.UPDATE_REPORT_VENUE_STATUS) {

    fun updateVenueReport(payload: LaporanVenueReq, error: String) {
        val call = HttpConnection.get().updateReportVenueStatus(payload)
        sendRequest(call, error)
    }

}

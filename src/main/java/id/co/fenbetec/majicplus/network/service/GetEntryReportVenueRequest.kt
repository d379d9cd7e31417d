/*
 * Fetches one LaporanVenueDto by integer id and hands the call and error text to sendRequest; the
 * API type defaults to ApiType.GET_ENTRY_REPORT_VENUE_REQUEST but can be overridden.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.laporan.venue.LaporanVenueDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class GetEntryReportVenueRequest(api: Int = ApiType.GET_ENTRY_REPORT_VENUE_REQUEST) : BaseRequest<BaseResponse<LaporanVenueDto>>(apiType = api) {

    fun getEntryReportVenue(id: Int, error: String) {

        sendRequest(HttpConnection.get().getDataEntryReportVenue(id), error)
    }
}

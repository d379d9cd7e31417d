/*
 * Fetches one LaporanAPDDto by integer id and hands the call and error text to sendRequest; the
 * API type defaults to ApiType.GET_ENTRY_REPORT_APD_REQUEST but can be overridden.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class GetEntryReportApdRequest(api: Int = ApiType.GET_ENTRY_REPORT_APD_REQUEST) : BaseRequest<BaseResponse<LaporanAPDDto>>(apiType = api) {

    fun getEntryReportApd(id: Int, error: String) {
        sendRequest(HttpConnection.get().getDataEntryReportApd(id), error)
    }
}

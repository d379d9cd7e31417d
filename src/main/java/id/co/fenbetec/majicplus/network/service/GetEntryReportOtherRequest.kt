/*
 * Fetches one LaporanLainDto by integer id and hands the call and error text to sendRequest; the
 * API type defaults to ApiType.GET_ENTRY_REPORT_OTHER_REQUEST but can be overridden.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.laporan.lain.LaporanLainDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class GetEntryReportOtherRequest(apiType : Int = ApiType.GET_ENTRY_REPORT_OTHER_REQUEST) : BaseRequest<BaseResponse<LaporanLainDto>>(apiType) {

    fun getEntryReportOther(id: Int, error: String) {

        sendRequest(HttpConnection.get().getDataEntryReportOther(id), error)
    }
}

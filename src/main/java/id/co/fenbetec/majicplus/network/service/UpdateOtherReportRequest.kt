/*
 * Sends a status change for an "other" report: the payload goes to the shared connection's
 * updateReportOtherStatus call, and the inherited sendRequest runs it under
 * UPDATE_REPORT_OTHER_STATUS with the caller's error text.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.request.LaporanLainReq
import fenbetec.magic.squash.model.response.laporan.lain.LaporanLainDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class UpdateOtherReportRequest : BaseRequest<BaseResponse<LaporanLainDto>>(ApiType.UPDATE_REPORT_OTHER_STATUS) {

    fun updateOtherReport(payload: LaporanLainReq, error: String) {
        val call = HttpConnection.get().updateReportOtherStatus(payload)
        sendRequest(call, error)
    }

}

/*
 * Sends an APD report status change: the payload goes to the shared HTTP connection's
 * updateReportApdStatus call, and the inherited sendRequest runs it under the
 * UPDATE_REPORT_APD_STATUS api type, passing the caller's error text through unchanged.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.request.LaporanAPDReq
import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class UpdateApdReportRequest : BaseRequest<BaseResponse<LaporanAPDDto>>(ApiType.UPDATE_REPORT_APD_STATUS) {

    fun updateApdReport(payload: LaporanAPDReq, error: String) {
        val call = HttpConnection.get().updateReportApdStatus(payload)
        sendRequest(call, error)
    }

}

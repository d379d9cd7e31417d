package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.request.LaporanLainReq
import fenbetec.magic.squash.model.response.laporan.lain.LaporanLainDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

/**
 * Every update call on this request reports to the handlers registered on it with the API type 24
 * given to BaseRequest.
 */
class UpdateOtherReportRequest : BaseRequest<BaseResponse<LaporanLainDto>>(24) {

    fun updateOtherReport(payload: LaporanLainReq, error: String) {
        val call = HttpConnection.get().updateReportOtherStatus(payload)
        sendRequest(call, error)
    }

}

package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.request.LaporanAPDReq
import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

/**
 * Every update call on this request reports to the handlers registered on it with the API type 17
 * given to BaseRequest.
 */
class UpdateApdReportRequest : BaseRequest<BaseResponse<LaporanAPDDto>>(17) {

    fun updateApdReport(payload: LaporanAPDReq, error: String) {
        val call = HttpConnection.get().updateReportApdStatus(payload)
        sendRequest(call, error)
    }

}

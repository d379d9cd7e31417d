/*
 * Submits an InputGangguanReq, passed to the HttpConnection call as given, and types the reply as
 * a GangguanDto under the fixed ApiType.SEND_PROBLEM.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.request.InputGangguanReq
import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class SendProblemRequest : BaseRequest<BaseResponse<GangguanDto>>(apiType = ApiType.SEND_PROBLEM) {

    fun sendProblem(inputGangguanReq: InputGangguanReq, error : String) {
        sendRequest(HttpConnection.get().sendProblem(inputGangguanReq), error)
    }
}

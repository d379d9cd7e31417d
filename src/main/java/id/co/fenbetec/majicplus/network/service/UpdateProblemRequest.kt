/*
 * Pushes a problem status change to the server under UPDATE_PROBLEM_STATUS and hands the resulting
 * call to the inherited sendRequest.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class UpdateProblemRequest : BaseRequest<BaseResponse<GangguanDto>>(ApiType.UPDATE_PROBLEM_STATUS) {

    fun updateProblemStatus(gangguanDto: GangguanDto, error: String) {
        // The path id is read from the same DTO that forms the body, so that id must already be
        // set when this is called.
        val call = HttpConnection.get().updateProblemStatus(gangguanDto.id, gangguanDto)
        sendRequest(call, error)
    }

}

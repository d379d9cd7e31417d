/*
 * Fetches a single GangguanDto by its integer id under the fixed API type
 * ApiType.FIND_GANGGUAN_BY_ID, which callers cannot replace because the constructor takes no
 * argument.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class FindGangguanByIdRequest : BaseRequest<BaseResponse<GangguanDto>>(apiType = ApiType.FIND_GANGGUAN_BY_ID) {

    fun callApi(id: Int, error: String) {
        sendRequest(HttpConnection.get().findGangguanById(id), error)
    }
}

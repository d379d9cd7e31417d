/*
 * Fetches the user profile; the api type comes from the constructor rather than being fixed, so
 * each caller chooses it.
 */
package id.co.fenbetec.majicplus.network.service

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

class UserRequest(apiType: Int) : BaseRequest<BaseResponse<Any>>(apiType) {
    fun getUserProfile(error: String) {
        val call = HttpConnection.get().getUserProfile()
        sendRequest(call, error)
    }
}

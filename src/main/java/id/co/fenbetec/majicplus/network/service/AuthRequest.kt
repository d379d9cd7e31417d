/*
 * Sends a login call built from a LoginPayload through HttpConnection and types the reply as a
 * BaseResponse wrapping a UserDto; the caller supplies the API type.
 */
package id.co.fenbetec.majicplus.network.service

import id.co.fenbetec.majicplus.model.response.UserDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.request.LoginPayload
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

class AuthRequest(api: Int)  : BaseRequest<BaseResponse<UserDto>>(apiType = api) {

    fun doLogin(payload : LoginPayload, error: String) {
        sendRequest(HttpConnection.get().login(payload), error)
    }

}

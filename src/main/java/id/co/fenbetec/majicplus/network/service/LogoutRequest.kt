package id.co.fenbetec.majicplus.network.service

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

/**
 * Api type is fixed at 5; the call takes no arguments.
 */
class LogoutRequest : BaseRequest<BaseResponse<String>>(5) {

    fun logout(error : String) {
        sendRequest(HttpConnection.get().logout(), error)
    }
}

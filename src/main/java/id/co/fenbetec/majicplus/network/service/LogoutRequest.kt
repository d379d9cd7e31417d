/*
 * Sends a logout call that takes no arguments under the fixed ApiType.LOGOUT and types the reply
 * body as a String.
 */
package id.co.fenbetec.majicplus.network.service

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class LogoutRequest : BaseRequest<BaseResponse<String>>(ApiType.LOGOUT) {

    fun logout(error : String) {
        sendRequest(HttpConnection.get().logout(), error)
    }
}

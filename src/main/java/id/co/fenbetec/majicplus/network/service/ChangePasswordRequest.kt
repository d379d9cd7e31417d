/*
 * Sends a change-password call built from a ChangePasswordPayload and types the reply body as a
 * String; the API type is ApiType.CHANGE_PASSWORD unless the caller passes another.
 */
package id.co.fenbetec.majicplus.network.service

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.request.ChangePasswordPayload
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

class ChangePasswordRequest(api: Int = ApiType.CHANGE_PASSWORD) : BaseRequest<BaseResponse<String>>(apiType = api) {

    fun changePassword(payload: ChangePasswordPayload, error: String) {
        sendRequest(HttpConnection.get().changePassword(payload), error)
    }
}

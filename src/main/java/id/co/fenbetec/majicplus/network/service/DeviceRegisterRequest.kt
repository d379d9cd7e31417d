/*
 * Registers a device by sending its DeviceDto through HttpConnection; the reply body is typed as
 * Any, and the API type comes from the constructor argument.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.sinergi.pandu.customer.shared.DeviceDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

class DeviceRegisterRequest(api: Int) : BaseRequest<BaseResponse<Any>>(api) {

    fun registerDevice(deviceDto: DeviceDto, error: String) {
        sendRequest(HttpConnection.get().registerDevice(deviceDto), error)
    }
}

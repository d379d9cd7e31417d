/*
 * Fetches the GarduInfoDto list under the default API type 101; the inherited query q is not sent
 * with the call.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.gangguan.GarduInfoDto

import id.co.fenbetec.majicplus.network.HttpConnection

class GarduInfoRequest : BaseListRequest<GarduInfoDto>() {

    override fun requestApi(error: String) {
        sendRequest(HttpConnection.get().getGarduInfo(), error)
    }
}

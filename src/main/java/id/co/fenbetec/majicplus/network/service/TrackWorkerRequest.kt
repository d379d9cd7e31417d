/*
 * Sends a TrackingDto and types the reply as a TrackingDto too; the class is open for subclassing,
 * and the API type defaults to ApiType.TRACKING_WORKER.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.shared.TrackingDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import lib.fenbetec.fieldservice.network.BaseRequest

open class TrackWorkerRequest(api: Int = ApiType.TRACKING_WORKER) : BaseRequest<BaseResponse<TrackingDto>>(api) {

    fun trackPerson(payload: TrackingDto, error: String) {
        sendRequest(HttpConnection.get().trackWorker(payload), error)
    }
}

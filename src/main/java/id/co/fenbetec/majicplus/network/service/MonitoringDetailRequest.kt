/*
 * Fetches a DetailPoskoDto for an id, a type and a start and end date, all passed on unchanged as
 * strings; the API type is the literal 10.
 */
package id.co.fenbetec.majicplus.network.service

import fenbetec.magic.squash.model.response.dashboard.DetailPoskoDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.HttpConnection

import lib.fenbetec.fieldservice.network.BaseRequest

class MonitoringDetailRequest : BaseRequest<BaseResponse<DetailPoskoDto>>(10) {

    fun getMonitoringDetail(id:String, type:String, startDate:String, endDate:String, error: String) {
        sendRequest(HttpConnection.get().getMonitoringDetail(id, type, startDate, endDate), error)
    }
}

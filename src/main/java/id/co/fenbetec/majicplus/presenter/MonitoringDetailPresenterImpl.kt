/*
 * Fetches detail for one monitoring item, selected by id and type over a start and end date. The
 * view ends in one of three states: data, empty or error. The presenter is the request's own
 * handler. Each answer first hides loading, the empty view and the error view, so only the state
 * chosen afterward is visible. The request is attached on ON_START and detached on ON_STOP when
 * the view is a LifecycleOwner.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message

import fenbetec.magic.squash.model.response.dashboard.DetailPoskoDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.service.MonitoringDetailRequest
import id.co.fenbetec.majicplus.presenter.contract.IMonitoringDetailPresenter
import id.co.fenbetec.majicplus.view.contract.MonitoringDetailViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class MonitoringDetailPresenterImpl(val viewHelper: MonitoringDetailViewHelper):
        HandlerResponse<BaseResponse<DetailPoskoDto>>(),
        IMonitoringDetailPresenter {
    private val monitoringDetailRequest: MonitoringDetailRequest = MonitoringDetailRequest()
    init {
        monitoringDetailRequest.addHandlerResponse(this)
    if(viewHelper is LifecycleOwner) {
        viewHelper.lifecycle.addObserver(this)
    }
    }

    /**
     * The id, type and both dates are forwarded as plain strings; no format or range check happens
     * here.
     */
    override fun getData(id:String,type:String,startDate:String,endDate:String,error:String) {
        viewHelper.showLoading()
        monitoringDetailRequest.getMonitoringDetail(id,type, startDate, endDate,error)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        monitoringDetailRequest.addView()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        monitoringDetailRequest.removeView()
    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        viewHelper.hideLoading()
        viewHelper.hideEmptyView()
        viewHelper.hideError()
        // A null message or a failed result both go to the error path, which expects obj to be a
        // Throwable carrying the message.
        if(msg== null ||msg.arg1!= BaseRequest.RESULT_SUCCESS ){
            //handle error
            viewHelper.showError((msg?.obj as Throwable).message!!)
            return
        }
        val response = (msg.obj as BaseResponse<DetailPoskoDto>).data
        // The laporan list decides the state. A null or empty list, for example zero reports in
        // the chosen range, shows the empty view instead of the data.
        if(response.laporan.isNullOrEmpty()){
            viewHelper.showEmptyView()
            return
        }

        // Data is shown only when laporan holds at least one entry.
        viewHelper.showData(response)
    }
}

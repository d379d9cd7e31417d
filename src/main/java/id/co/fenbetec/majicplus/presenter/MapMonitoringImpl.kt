/*
 * Loads the monitoring locations for the map. getMonitoringLocations shows loading and calls the
 * API. handleMessage, registered as the request's handler in init, hides loading and then shows
 * either the location list or an error text. If the view is a LifecycleOwner, the request is
 * attached on ON_CREATE and detached on ON_DESTROY.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message

import fenbetec.magic.squash.model.response.dashboard.InfoPoskoDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.service.GetMonitoringRequest
import id.co.fenbetec.majicplus.presenter.contract.MapMonitoringPresenter
import id.co.fenbetec.majicplus.view.contract.MapMonitoringViewHelper

import java.util.ArrayList

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class MapMonitoringImpl(private val viewHelper: MapMonitoringViewHelper):
        HandlerResponse<BaseResponse<ArrayList<InfoPoskoDto>>>(),
        LifecycleObserver, MapMonitoringPresenter {
    private var request = GetMonitoringRequest()

    init {
        request.addHandlerResponse(this)
        if(viewHelper is LifecycleOwner)
            viewHelper.lifecycle.addObserver(this)
    }

    override fun getMonitoringLocations() {
        viewHelper.showLoading()
        request.requestApi("Network Error")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onStart(){
        request.addView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStop(){
        request.removeView()
    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        // Loading is hidden before the null check, so even a null message clears the indicator.
        viewHelper.hideLoading()

        if(msg == null)
            return

        if(msg.arg1 == BaseRequest.RESULT_SUCCESS){
            // The response body's data list goes to the view unchanged, without any filtering or
            // empty check here.
            val response = msg.obj as BaseResponse<ArrayList<InfoPoskoDto>>
            viewHelper.showMonitoringLocations(response.data)
        }else {
            // A non-success result expects a Throwable in obj; if its message is null, "Network
            // Error" is shown.
            viewHelper.showErrorMessage((msg.obj as Throwable).message ?: "Network Error")
        }

    }
}

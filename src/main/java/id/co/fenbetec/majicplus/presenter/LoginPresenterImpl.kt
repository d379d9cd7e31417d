/*
 * Drives the login screen in two steps. doLogin shows loading and sends the credentials, and the
 * login handler passes a returned UserDto to the view so it can prepare device registration.
 * deviceRegister then sends the device, and its handler opens home on success. Both requests get
 * their handler once in init, are attached to the view on ON_CREATE and detached on ON_DESTROY.
 * Failures from either handler go through showError, which chooses the message by the type of the
 * message object.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message

import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.sinergi.pandu.customer.shared.DeviceDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.request.LoginPayload
import id.co.fenbetec.majicplus.network.service.AuthRequest
import id.co.fenbetec.majicplus.network.service.DeviceRegisterRequest
import id.co.fenbetec.majicplus.presenter.contract.ILoginPresenter
import id.co.fenbetec.majicplus.util.ApiType
import id.co.fenbetec.majicplus.view.contract.LoginViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class LoginPresenterImpl(private val viewHelper: LoginViewHelper):ILoginPresenter {
    private val loginRequest: AuthRequest = AuthRequest(ApiType.LOGIN)
    private val deviceRegisterRequest:DeviceRegisterRequest =
        DeviceRegisterRequest(ApiType.REGISTER_DEVICE)

    init {
        loginRequest.addHandlerResponse(loginResponse())
        deviceRegisterRequest.addHandlerResponse(registerDeviceResponse())

        // Only a LifecycleOwner view triggers the @OnLifecycleEvent methods; with any other view,
        // addView and removeView are never called.
        if(viewHelper is LifecycleOwner) {
            viewHelper.lifecycle.addObserver(this)
        }
    }

    override fun deviceRegister(deviceDto: DeviceDto,error:String) {
        deviceRegisterRequest.registerDevice(deviceDto,error)
    }

    override fun doLogin(username: String, password: String, error:String) {
        viewHelper.showLoading()
        loginRequest.doLogin(LoginPayload(username, password),error)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onStart() {
        loginRequest.addView()
        deviceRegisterRequest.addView()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onStop() {
        loginRequest.removeView()
        deviceRegisterRequest.removeView()
    }

    /**
     * A successful BaseResponse only hides loading. A failed one shows its own message. Anything
     * else, null included, shows an unknown error keyed by type, which both handlers fill from
     * msg.arg2.
     */
    fun showError(msg: Any?,type:Int){
        when(msg){
            is Throwable ->{
                val message = msg.message ?: return
                viewHelper.hideLoading()
                viewHelper.showError(message)
            }
            is BaseResponse<*> ->{
                viewHelper.hideLoading()
                if (msg.isSuccess){
                    return
                }
                viewHelper.showError(msg.message)
            }
            else -> {
                viewHelper.hideLoading()
                viewHelper.showUnKnownError(type)
            }
        }

    }
    inner class loginResponse:HandlerResponse<BaseResponse<UserDto>>(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // On a success result, the UserDto data goes to the view before isSuccess is checked,
            // so the view can prepare registration even when the body reports failure. A failed
            // body, or a non-success arg1, falls through to showError.
            if(msg.arg1== BaseRequest.RESULT_SUCCESS){
                // An obj that is not a BaseResponse ends handling silently, with loading still
                // shown.
                val response = msg.obj as? BaseResponse<*> ?: return
                if (response.data is UserDto){
                    val userDto = response.data as UserDto
                    viewHelper.prepareDeviceRegister(userDto)
                }
                if (response.isSuccess){
                    return
                }
            }
            showError(msg.obj,msg.arg2)
        }
    }

    inner class registerDeviceResponse:HandlerResponse<BaseResponse<Any>>(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Any success result opens home without checking the body's isSuccess flag.
            if(msg.arg1 == BaseRequest.RESULT_SUCCESS){
                viewHelper.gotoHome()
            }else{
                showError(msg.obj,msg.arg2)
            }
        }
    }
}

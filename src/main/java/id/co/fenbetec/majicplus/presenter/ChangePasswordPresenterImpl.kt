/*
 * Sends a change-password request for the stored user. On success it wipes Hawk storage and
 * returns the view to login; on failure it shows an error. When the view is a LifecycleOwner, the
 * presenter observes it: ON_START registers the handler and attaches the view to the request, and
 * ON_STOP detaches the view. If the view is not a LifecycleOwner, onStart has to be called another
 * way, or the request has no handler.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message

import com.orhanobut.hawk.Hawk

import id.co.fenbetec.majicplus.model.response.UserDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.request.ChangePasswordPayload
import id.co.fenbetec.majicplus.network.service.ChangePasswordRequest
import id.co.fenbetec.majicplus.presenter.contract.IChangePasswordPresenter
import id.co.fenbetec.majicplus.view.contract.ChangePasswordViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse
import lib.fenbetec.fieldservice.util.PrefUtil

class ChangePasswordPresenterImpl(val viewHelper: ChangePasswordViewHelper) : HandlerResponse<BaseResponse<String>>(), IChangePasswordPresenter {
    private val changePasswordRequest: ChangePasswordRequest = ChangePasswordRequest()

    init {
        if (viewHelper is LifecycleOwner) {
            viewHelper.lifecycle.addObserver(this)
        }
    }

    override fun changePassword(oldPassword: String,newPassword: String, error: String) {
        viewHelper.showLoading()
        // The user id comes from the UserDto saved under "profile".
        changePasswordRequest.changePassword(ChangePasswordPayload(oldPassword,
            newPassword,
            PrefUtil.getValue<UserDto>("profile").userId
        ),error)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        // The handler is added on start rather than in init, so it is registered on every
        // ON_START.
        changePasswordRequest.addHandlerResponse(this)
        changePasswordRequest.addView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        changePasswordRequest.removeView()
    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)

        // A null message is ignored.
        msg?.apply {
            if (this.arg1 == BaseRequest.RESULT_SUCCESS) {
                // Every Hawk key is deleted, which forces a fresh login after the password
                // changes.
                Hawk.deleteAll()
                viewHelper.hideLoading()
                viewHelper.backToLogin()
            } else {
                viewHelper.hideLoading()
                // The message falls back to "Network Error" when obj is not a Throwable or has no
                // message.
                viewHelper.showError((this.obj as? Throwable)?.message ?: "Network Error")
            }
        }


    }
}

/*
 * Serves the main screen. The presenter is itself the response handler for two requests: the
 * logout and the unread-notification count. On ON_START it registers itself with both requests and
 * attaches them to the view; on ON_STOP it only detaches them. handleMessage tells the answers
 * apart by msg.arg2. A successful logout cancels every scheduled job, wipes Hawk storage and
 * returns to login.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message

import com.evernote.android.job.JobManager
import com.orhanobut.hawk.Hawk

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.network.service.LogoutRequest
import id.co.fenbetec.majicplus.network.service.UnreadNotificationRequest
import id.co.fenbetec.majicplus.presenter.contract.IMainPresenter
import id.co.fenbetec.majicplus.util.ApiType
import id.co.fenbetec.majicplus.view.contract.MainViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class MainPresenterImpl(val viewHelper: MainViewHelper):HandlerResponse<BaseResponse<*>>(),IMainPresenter {

    val logoutRequest= LogoutRequest()
    val unreadNotificationRequest = UnreadNotificationRequest()
    init {
        if(viewHelper is LifecycleOwner) {
            viewHelper.lifecycle.addObserver(this)
        }
    }
    override fun changePassword() {

    }

    override fun getUnreadNotification() {
        unreadNotificationRequest.callApi("Network Error")
    }

    override fun logout(error:String) {
        logoutRequest.logout(error)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(){
        // Handlers are added on every ON_START, not once in init as in the other presenters, so a
        // screen that starts again registers this presenter again.
        logoutRequest.addHandlerResponse(this)
        logoutRequest.addView()
        unreadNotificationRequest.addHandlerResponse(this)
        unreadNotificationRequest.addView()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        logoutRequest.removeView()
        unreadNotificationRequest.removeView()
    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        msg?: return
        if(msg.arg1== BaseRequest.RESULT_SUCCESS){
            // arg2 tells which request answered: 19 = unread notification count, 5 = logout
            when(msg.arg2){
                ApiType.UNREAD_NOTIFICATION ->{
                    val response = (msg.obj as BaseResponse<*>)
                    // The count may arrive as any Number; a value decoded as 3.0 is shown as 3.
                    viewHelper.showUnreadNotification((response.data as Number).toInt())
                }
                ApiType.LOGOUT ->{
                    // Deleting all Hawk entries also removes the "token" key, so on the next
                    // launch SplashPresenterImpl opens login.
                    JobManager.instance().cancelAll()
                    Hawk.deleteAll()
                    viewHelper.backToLogin()
                }
            }
        }else {
            // The failure path expects obj to be a Throwable; if its message is null, "Network
            // Error" is shown.
            viewHelper.showError((msg.obj as Throwable).message ?: "Network Error")
        }
    }
}

/*
 * Chooses the first screen after a fixed delay. With no "token" key in Hawk, it opens login.
 * Otherwise it opens home, or the problem screen when a notification was passed in. Both lifecycle
 * hooks are empty, so nothing cancels the delayed check once it is posted.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Handler

import com.orhanobut.hawk.Hawk

import fenbetec.sinergi.notification.response.NotificationDto

import id.co.fenbetec.majicplus.presenter.contract.ISplashPresenter
import id.co.fenbetec.majicplus.util.Constant
import id.co.fenbetec.majicplus.view.contract.SplashViewHelper

class SplashPresenterImpl(private val viewHelper: SplashViewHelper):ISplashPresenter {
    init {
        if(viewHelper is LifecycleOwner){
            viewHelper.lifecycle.addObserver(this)
        }
    }

    override fun initData(notificationData: NotificationDto?) {
        // Handler() binds to the calling thread's Looper, so initData must run on such a thread.
        // The token is read when the delay ends, Constant.DELAY milliseconds later, not when
        // initData is called.
        Handler().postDelayed({
            if(!Hawk.contains("token")){
                viewHelper.openLogin()
            }else{
                // logged in: open home, or the problem screen when a notification was passed
                if (notificationData == null)
                    viewHelper.openHome()
                else
                    viewHelper.openProblem(notificationData)
            }
        },Constant.DELAY)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
    }
}

/*
 * Root presenter contract: a LifecycleObserver that also declares explicit onStart and onStop
 * hooks.
 */
package id.co.fenbetec.majicplus.presenter.contract

import android.arch.lifecycle.LifecycleObserver

interface BasePresenter : LifecycleObserver {
    fun onStart()
    fun onStop()
}

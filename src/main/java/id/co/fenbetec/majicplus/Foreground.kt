package id.co.fenbetec.majicplus

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log

import com.orhanobut.hawk.Hawk

import fenbetec.magic.squash.model.shared.TrackingDto
import id.co.fenbetec.majicplus.model.response.UserDto

import id.co.fenbetec.majicplus.network.service.TrackWorkerRequest
import id.co.fenbetec.majicplus.util.Constant

import io.nlopez.smartlocation.OnLocationUpdatedListener
import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.config.LocationParams
import io.nlopez.smartlocation.location.providers.LocationManagerProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import lib.fenbetec.fieldservice.util.PrefUtil

/**
 * Lifecycle hook that, for each created activity, starts a 60-second timer sending the device
 * location while a "token" is stored in Hawk.
 */
class Foreground : Application.ActivityLifecycleCallbacks {
    /**
     * Holds the one running timer; a newly created activity disposes it before starting its own.
     */
    var subscription: Disposable? = null
    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivityStarted(activity: Activity?) {
    }

    /**
     * Disposes the current timer once an activity is destroyed after the "token" is gone (logout,
     * session end), so the timer of a screen still shown outlives the screen before it.
     */
    override fun onActivityDestroyed(activity: Activity?) {
        if (subscription != null && !Hawk.contains("token")) {
            subscription!!.dispose()
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStopped(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // No timer starts when no "token" key is in Hawk.
        if(Hawk.contains("token")) {
            var consumer = object : Consumer<Long> {
                override fun accept(t: Long?) {
                    // Runs on the io scheduler thread, every tick.
                    sendLocation(activity?.applicationContext)
                }
            }
            // interval never completes on its own, so it keeps firing until the subscription is
            // disposed.
            subscription?.dispose()
            subscription = Observable
                    .interval(Constant.UPDATE_INTERVAL, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .repeat()

                    .subscribe(consumer);
        }

    }

    override fun onActivityResumed(activity: Activity?) {
    }

    fun sendLocation(context: Context?){
        val request = TrackWorkerRequest()
        // The error text handed to trackPerson comes from this string resource; the !! below throws
        // if context was null.
        val error = context?.getString(R.string.error_internal_server)
        var provider = LocationManagerProvider()
        // Each tick asks for one fix with BEST_EFFORT settings.
        SmartLocation.with(context).location(provider)
                .config(LocationParams.BEST_EFFORT)
                .oneFix()
                .start(object : OnLocationUpdatedListener {
                    override fun onLocationUpdated(location: Location) {
                        // Throws if no "profile" is stored or it is not a UserDto.
                        val profile : UserDto = PrefUtil.getValue("profile") as UserDto
                        Log.d("Smart_location", location.toString())
                        val tracking = TrackingDto()
                        tracking.fullName = profile.fullName
                        // Building from the Double's string form keeps the decimal digits it
                        // prints, e.g. -6.2 gives exactly -6.2 rather than its binary expansion.
                        tracking.latitude = BigDecimal(location.latitude.toString())
                        tracking.longitude = BigDecimal(location.longitude.toString())
                        tracking.modifiedDate = System.currentTimeMillis()
                        tracking.userId = profile.userId
                        request.trackPerson(tracking, error!!)
                    }

                })
    }
}

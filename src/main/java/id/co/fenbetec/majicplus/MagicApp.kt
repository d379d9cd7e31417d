/*
 * Application subclass that sets up process-wide services when the app starts. In onCreate it
 * registers the Foreground lifecycle callbacks, starts Crashlytics and Firebase, builds Hawk with
 * a debug log interceptor, stores a unique id if none exists, sets the default locale and
 * registers the job creator. The companion fields expose the application context and instance to
 * other code once onCreate has run. sendCurrentLocation schedules periodic work for
 * LocationWorker.
 */
package id.co.fenbetec.majicplus

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.support.multidex.MultiDexApplication
import android.support.v7.app.AppCompatDelegate
import android.util.Log

import com.crashlytics.android.Crashlytics
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import com.orhanobut.hawk.LogInterceptor

import id.co.fenbetec.majicplus.jobcreator.JobCreator
import id.co.fenbetec.majicplus.worker.LocationWorker

import io.fabric.sdk.android.Fabric

import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import lib.fenbetec.fieldservice.util.PrefUtil

class MagicApp: MultiDexApplication() {

    private var currentActivity : Activity? = null

    fun getCurrentActivity() : Activity? = currentActivity

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    fun isCurrentActivity(activityName: String) : Boolean {
        // If no activity is set, simpleName is null and Kotlin's nullable equals returns false,
        // because activityName is never null.
        return currentActivity?.javaClass?.simpleName.equals(activityName)
    }

    override fun onCreate() {
        super.onCreate()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        registerActivityLifecycleCallbacks(Foreground())
        Fabric.with(this,Crashlytics())
        context = applicationContext
        // instance is lateinit, so reading it before this line throws.
        instance = this
        FirebaseApp.initializeApp(context)
        Hawk.init(instance.applicationContext)
                .setLogInterceptor(object : LogInterceptor {
                    override fun onLog(message: String?) {
                        Log.d("Hawk", message)
                    }

                })
                .build()
        val uid : String? = PrefUtil.getValue("pref_unique_id") as String?
        if (uid == null || uid.isBlank()) {
            val unique_id: String = UUID.randomUUID().toString()
            PrefUtil.putValue("pref_unique_id", unique_id)
        }
        val locale = Locale("id")
        Locale.setDefault(locale)

        val config = Configuration()
        config.locale = locale
        JobManager.create(this).addJobCreator(JobCreator())
    }

    fun sendCurrentLocation() {
        // Runs every 15 minutes and only on a connected network. setUpdateCurrent replaces a
        // pending job with the same tag, so repeated calls keep a single schedule.
        JobRequest.Builder(LocationWorker.TAG)
            .setPeriodic(TimeUnit.MINUTES.toMillis(15))
            .setUpdateCurrent(true)
            .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            .setRequirementsEnforced(true)
            .build()
            .schedule()
    }

    companion object {
        var context: Context? = null
        @JvmStatic
        lateinit var instance: MagicApp
    }


}

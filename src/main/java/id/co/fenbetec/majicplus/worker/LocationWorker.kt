package id.co.fenbetec.majicplus.worker

import com.evernote.android.job.Job

import id.co.fenbetec.majicplus.Foreground

/**
 * Periodic job (scheduled by MagicApp.sendCurrentLocation) that sends the device location the way
 * Foreground's timer does.
 */
class LocationWorker : Job() {
    override fun onRunJob(params: Params): Result {
        Foreground().sendLocation(context)
        // Returns SUCCESS whatever sendLocation did, so android-job does not reschedule a retry.
        return Result.SUCCESS
    }

    companion object {
        const val TAG = "location_worker"
    }
}

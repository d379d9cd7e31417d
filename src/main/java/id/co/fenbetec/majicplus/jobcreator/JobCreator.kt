package id.co.fenbetec.majicplus.jobcreator

import com.evernote.android.job.Job

import id.co.fenbetec.majicplus.worker.LocationWorker

/**
 * Makes the job that android-job scheduled under a tag; unknown tags get no job.
 */
class JobCreator : com.evernote.android.job.JobCreator {
    /**
     * A new LocationWorker is built on every call. A null return tells android-job it has no job
     * for that tag.
     */
    override fun create(tag: String): Job? = when (tag) {
        LocationWorker.TAG -> LocationWorker()
        else -> null
    }
}

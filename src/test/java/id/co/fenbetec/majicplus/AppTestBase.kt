package id.co.fenbetec.majicplus

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.support.design.R as DesignR
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.gson.Gson

import id.co.fenbetec.majicplus.model.response.UserDto
import id.co.fenbetec.majicplus.view.activity.CameraActivity

import lib.fenbetec.fieldservice.util.PrefUtil

import magicstub.MagicServer

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Runs the app under Robolectric against the server replacement (stubs/server), which answers on
 * this machine for the app's host name (see stubs/hosts).
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {
    companion object {
        /**
         * Lazy in the companion, so the server starts once for every test class in the run and is
         * not stopped between tests.
         */
        val server: MagicServer by lazy { MagicServer.start(8181, 8182) }
    }

    @Before
    fun startServer() {
        // Reading the property is what starts the server on first use.
        server
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds (the
     * app's network replies and delayed steps arrive on it).
     */
    fun waitFor(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!condition()) {
            // Checked before each wait, so a condition already true never times out; the default
            // allows 10 seconds.
            check(System.currentTimeMillis() < end) { "condition not met in time" }
            // Both steps are needed: idleFor runs main-looper tasks and moves its clock on, while
            // the sleep lets real background threads, such as network replies, progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    /** The next screen the given activity started (permission requests passed over). */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        // Each read takes the intent off the queue, so ones without a component, like permission
        // requests, are dropped.
        waitFor { intent = shadowOf(activity).nextStartedActivity; intent?.component != null }
        return intent!!
    }

    /** Runs the screen the activity started and hands its result back, as Android does. */
    fun <T : Activity> answer(from: Activity, screen: Class<T>, act: (T) -> Unit) {
        val started = nextStarted(from)
        assertEquals(screen.name, started.component!!.className)
        // setup takes the screen through create, start and resume, as a real launch would.
        val activity = Robolectric.buildActivity(screen, started).setup().get()
        act(activity)
        waitFor { activity.isFinishing }
        val result = shadowOf(activity)
        // Hands the result to the starting activity for the intent it started, as onActivityResult
        // would receive it.
        shadowOf(from).receiveResult(started, result.resultCode, result.resultIntent)
    }

    /** Takes a photo on the camera screen that the screen's add-photo button opens; returns its file. */
    fun addPhoto(screen: Activity): File {
        Thread.sleep(1000) // the camera names its files by the second
        screen.findViewById<View>(R.id.img_add_photo).performClick()
        var photo: File? = null
        answer(screen, CameraActivity::class.java) {
            it.findViewById<View>(R.id.btn_capture).performClick()
            it.findViewById<View>(R.id.btn_ok).performClick()
            // Read after btn_ok, so the result intent holds the saved photo's path.
            photo = File(shadowOf(it).resultIntent.data!!.path!!)
        }
        return photo!!
    }

    /** The device's location provider reports a fix at the given place. */
    fun fix(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        }
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
    }

    /** Sends once while the file is gone, so its upload fails and names it, then again with the file back. */
    fun sendAgainAfterFailedUpload(activity: Activity, file: File, send: () -> Unit) {
        val bytes = file.readBytes()
        // Deleted so the first send fails on this file; the same bytes are written back under the
        // same name before the retry.
        file.delete()
        send()
        // The retry waits until the snackbar names the file, so the failure is known to be
        // reported first.
        waitFor { snackbarText(activity)?.contains(file.name) == true }
        file.writeBytes(bytes)
        send()
    }

    fun snackbarText(activity: Activity): String? =
        activity.findViewById<TextView>(DesignR.id.snackbar_text)?.text?.toString()

    /** Signs the user in at the server and stores the session as LoginActivity does. */
    fun signIn(userId: String, password: String): UserDto {
        val connection = URL("http://trialapps.example:8181/magicplus/auth/login").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("{\"username\":\"$userId\",\"password\":\"$password\"}".toByteArray()) }
        val json = connection.inputStream.bufferedReader().readText()
        val user = Gson().fromJson(json, UserResponse::class.java).data
        PrefUtil.putValue("profile", user)
        PrefUtil.putValue("token", user.token)
        return user
    }

    /** The titles of a list's rows on screen. */
    fun rowTitles(list: ViewGroup): List<String> = (0 until list.childCount).mapNotNull {
        // Rows without a tv_title are left out rather than failing.
        list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString()
    }

    /** Every text shown under the view, in layout order. */
    fun texts(view: View): List<String> = when {
        // Both INVISIBLE and GONE hide every text beneath the view.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Only the data field is read from the sign-in reply; Gson ignores the other fields.
     */
    private class UserResponse(val data: UserDto)
}

package id.co.fenbetec.majicplus

import android.Manifest
import android.os.Looper

import com.evernote.android.job.JobManager

import id.co.fenbetec.majicplus.view.activity.LoginActivity
import id.co.fenbetec.majicplus.view.activity.MainActivity
import id.co.fenbetec.majicplus.view.activity.NotificationActivity
import id.co.fenbetec.majicplus.worker.LocationWorker

import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler

import kotlinx.android.synthetic.main.activity_main.*

import lib.fenbetec.fieldservice.util.PrefUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.util.concurrent.TimeUnit

class HomeTest : AppTestBase() {
    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun homeShowsUnreadCountAndSchedulesTracking() {
        val user = signIn("venue1", "venue123")
        val unread = server.notifications.count { it.get("userId").asString == user.userId && !it.get("readStatus").asBoolean }
        val activity = home()
        waitFor { activity.toolbar.subtitle != null }
        assertEquals(activity.getString(R.string.format_unread_notification, unread), activity.toolbar.subtitle)
        assertTrue(JobManager.instance().getAllJobRequestsForTag(LocationWorker.TAG).isNotEmpty())
    }

    @Test
    fun logoutRevokesSessionAndOpensLogin() {
        val user = signIn("up2b1", "up2b123")
        val activity = home()
        shadowOf(activity).clickMenuItem(R.id.action_logout)
        assertEquals(LoginActivity::class.java.name, nextStarted(activity).component!!.className)
        assertFalse(PrefUtil.getValue("token") != null)
        assertFalse(server.store.tokens.containsKey(user.token))
    }

    @Test
    fun rejectedTokenClearsStorageAndOpensLoginWithMessage() {
        signIn("upk1", "upk123")
        PrefUtil.putValue("token", "expired")
        // the pages read the profile when first laid out, before any reply can clear it
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().visible()
        shadowOf(Looper.getMainLooper()).idle()
        controller.resume()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.msg_re_login), intent.getStringExtra(LoginActivity.EXTRA_MESSAGE))
        assertFalse(PrefUtil.getValue("profile") != null)
    }

    @Test
    fun locationFixIsSentToTheServer() {
        val user = signIn("transmisi1", "transmisi123")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val points = server.trackingPoints.size
        Foreground().sendLocation(context)
        fix(-6.2, 106.8)
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { server.trackingPoints.size > points }
        val point = server.trackingPoints.last()
        assertEquals(user.userId, point.get("userId").asString)
        assertEquals("-6.2", point.get("latitude").asString)
    }

    @Test
    fun foregroundTimerSendsOneFixPerMinuteWhileLoggedIn() {
        signIn("transmisi1", "transmisi123")
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup()
            val notifications = Robolectric.buildActivity(NotificationActivity::class.java).setup()
            RxJavaPlugins.setIoSchedulerHandler(null)
            val points = server.trackingPoints.size
            val tick = { expected: Int ->
                clock.advanceTimeBy(60, TimeUnit.SECONDS)
                fix(-6.2, 106.8)
                waitFor { server.trackingPoints.size >= expected }
                Thread.sleep(500)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(expected, server.trackingPoints.size)
            }
            tick(points + 1)
            notifications.pause().stop().destroy()
            tick(points + 2)
        } finally {
            RxJavaPlugins.reset()
        }
    }
}

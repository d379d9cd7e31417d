package id.co.fenbetec.majicplus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.google.gson.JsonObject

import id.co.fenbetec.majicplus.util.NotificationUtil
import id.co.fenbetec.majicplus.view.activity.AddProblemActivity
import id.co.fenbetec.majicplus.view.activity.MainActivity
import id.co.fenbetec.majicplus.view.activity.NotificationActivity
import id.co.fenbetec.majicplus.view.activity.SelectStatusActivity
import id.co.fenbetec.majicplus.view.activity.SplashActivity

import kotlinx.android.synthetic.main.activity_add_problem.*

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class NotificationTest : AppTestBase() {
    private fun titleView(list: RecyclerView, row: Int) = list.getChildAt(row).findViewById<TextView>(R.id.tv_title)

    private fun notificationsOf(userId: String) = server.notifications.filter { it.get("userId").asString == userId }

    private fun problemTitle(notification: JsonObject): String {
        val problemId = notification.getAsJsonObject("message").get("data").asInt
        return server.problems.first { it.get("id").asInt == problemId }.get("title").asString
    }

    @Test
    fun listIsNewestFirstAndTapOnUnreadMarksItReadAndOpensItsProblem() {
        signIn("pusat1", "pusat123")
        val expected = notificationsOf("pusat1").sortedWith(compareByDescending<JsonObject> {
            it.get("createdDate").asLong }.thenByDescending { it.get("id").asInt })
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(home).clickMenuItem(R.id.action_notification)
        val opened = nextStarted(home)
        assertEquals(NotificationActivity::class.java.name, opened.component!!.className)
        val activity = Robolectric.buildActivity(NotificationActivity::class.java, opened).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        waitFor { list.childCount > 0 && list.getChildAt(0).findViewById<TextView>(R.id.tv_title) != null }
        val shown = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_title)?.text?.toString() }
        assertEquals(expected.take(shown.size).map { it.getAsJsonObject("message").get("subject").asString }, shown)

        val row = expected.indexOfFirst { !it.get("readStatus").asBoolean }
        val unread = expected[row]
        assertEquals(Typeface.DEFAULT_BOLD, titleView(list, row).typeface)
        list.getChildAt(row).performClick()
        val started = nextStarted(activity)
        assertEquals(AddProblemActivity::class.java.name, started.component!!.className)
        val problem = Robolectric.buildActivity(AddProblemActivity::class.java, started).setup().get()
        waitFor { problem.txt_title.text.toString() == problemTitle(unread) }
        waitFor { notificationsOf("pusat1").first { it.get("id") == unread.get("id") }.get("readStatus").asBoolean }

        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null)
        waitFor { list.childCount > row && titleView(list, row)?.typeface == Typeface.DEFAULT }
    }

    /** venue1 reports a problem at its post; the server tells up2d1, who sees the same location. */
    private fun reportAsVenue1() {
        signIn("venue1", "venue123")
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val report = Robolectric.buildActivity(AddProblemActivity::class.java).setup().get()
        waitFor { report.txt_venue.text.isNotEmpty() }
        report.btn_send.performClick()
        fix(-6.2, 106.8)
        waitFor { report.isFinishing }
    }

    @Test
    fun splashLaunchedFromAPushOpensItsProblemWhichCanBeClosed() {
        reportAsVenue1()
        signIn("up2d1", "up2d123")
        val unread = notificationsOf("up2d1").last { !it.get("readStatus").asBoolean }
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra(NotificationUtil.NOTIFICATION_DATA, unread.getAsJsonObject("message").get("subject").asString)
            .putExtra("data", unread.getAsJsonObject("message").get("data").asString)
            .putExtra("id", unread.get("id").asString)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, push).setup().get()
        val started = nextStarted(splash)
        assertEquals(AddProblemActivity::class.java.name, started.component!!.className)
        val problem = Robolectric.buildActivity(AddProblemActivity::class.java, started).setup().get()
        waitFor { problem.txt_title.text.toString() == problemTitle(unread) }
        waitFor { notificationsOf("up2d1").first { it.get("id") == unread.get("id") }.get("readStatus").asBoolean }

        problem.txt_description.setText("Panel dibersihkan")
        problem.btn_send.performClick()
        waitFor { problem.isFinishing }
        val problemId = unread.getAsJsonObject("message").get("data").asInt
        assertEquals("CLOSED", server.problems.first { it.get("id").asInt == problemId }.get("status").asString)
    }

    @Test
    fun chosenStatusComesBackAsItsIndex() {
        val activity = Robolectric.buildActivity(SelectStatusActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_status)
        val statuses = activity.resources.getStringArray(R.array.array_status).toList()
        assertEquals(statuses, (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.txt_status).text.toString() })
        list.getChildAt(2).performClick()
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(2, shadowOf(activity).resultIntent.getIntExtra(SelectStatusActivity.EXTRA_ITEM_SELECTED, -1))

        val up = Robolectric.buildActivity(SelectStatusActivity::class.java).setup().get()
        shadowOf(up).clickMenuItem(android.R.id.home)
        assertTrue(up.isFinishing)
    }
}

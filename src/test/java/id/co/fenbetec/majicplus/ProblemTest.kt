package id.co.fenbetec.majicplus

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.widget.TextView

import com.google.gson.Gson
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity

import fenbetec.magic.squash.model.response.gangguan.GangguanDto

import id.co.fenbetec.majicplus.view.activity.AddProblemActivity
import id.co.fenbetec.majicplus.view.activity.CameraActivity
import id.co.fenbetec.majicplus.view.activity.HomePagerAdapter
import id.co.fenbetec.majicplus.view.activity.MainActivity
import id.co.fenbetec.majicplus.view.activity.SelectLocationActivity
import id.co.fenbetec.majicplus.view.home.ProblemFragment

import kotlinx.android.synthetic.main.activity_add_problem.*
import kotlinx.android.synthetic.main.activity_camera.*
import kotlinx.android.synthetic.main.activity_main.*

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

import java.io.File
import java.time.Duration

class ProblemTest : AppTestBase() {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun grantDevice() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
    }

    @Test
    fun problemListShowsTheServersProblemsAndFiltersByStatus() {
        signIn("up2d1", "up2d123")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pages = home.view_pager.adapter as HomePagerAdapter
        val page = (0 until pages.count).first { pages.getItem(it) is ProblemFragment }
        home.view_pager.currentItem = page
        val fragment = pages.getItem(page) as ProblemFragment
        waitFor { fragment.view != null && rowTitles(fragment.view!!.findViewById(R.id.list)).isNotEmpty() }
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.list)
        val titles = server.problems.associateBy({ it.get("title").asString }, { it.get("status").asString })
        assertTrue(rowTitles(list).all { it in titles })

        fragment.onMenuItemClick(RoboMenuItem(R.id.action_problem_solved))
        waitFor { rowTitles(list).isNotEmpty() && rowTitles(list).all { titles[it] == "CLOSED" } }
        assertEquals(context.getString(R.string.action_problem_solved), fragment.view!!.findViewById<TextView>(R.id.txt_filter).text)
    }

    @Test
    fun reportProblemAtChosenLocationWithPhotoAndVideo() {
        signIn("up2d1", "up2d123")
        val activity = Robolectric.buildActivity(AddProblemActivity::class.java).setup().get()
        waitFor { activity.txt_change_location.text == context.getString(R.string.action_choose_location) }
        assertTrue(activity.txt_change_location.isShown)
        activity.txt_change_location.performClick()
        answer(activity, SelectLocationActivity::class.java) {
            val list = it.findViewById<RecyclerView>(R.id.list)
            waitFor { list.childCount > 1 }
            list.getChildAt(1).performClick()
        }
        assertTrue(activity.txt_venue.text.isNotEmpty())

        addPhoto(activity)
        val second = addPhoto(activity)
        activity.img_add_video.performClick()
        answer(activity, VideoCaptureActivity::class.java) {}

        activity.txt_description.setText("Trafo berbunyi keras")
        val before = server.problems.size
        sendAgainAfterFailedUpload(activity, second) { activity.btn_send.performClick(); fix(-6.2, 106.8) }
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val stored = server.problems.last()
        assertEquals(before + 1, server.problems.size)
        assertEquals(activity.txt_title.text.toString(), stored.get("title").asString)
        assertEquals("GD-002", stored.get("garduDistribusiId").asString)
        assertEquals("OPEN", stored.get("status").asString)
        assertEquals("-6.2", stored.get("latitude").asString)
        val photos = stored.getAsJsonArray("photoUrl").map { it.asString }
        assertEquals(2, photos.size)
        assertTrue(photos.all { photo -> photo.startsWith("http://trialapps.example:8182/pingpong/") && server.store.files.keys.any { photo.endsWith(it) } })
        assertTrue(stored.get("videoUrl").asString.endsWith(".mp4"))
    }

    @Test
    fun reportChecksLocationTitleAndFix() {
        signIn("up2d1", "up2d123")
        val noTitle = Robolectric.buildActivity(AddProblemActivity::class.java).setup().get()
        waitFor { noTitle.txt_change_location.text == context.getString(R.string.action_choose_location) }
        noTitle.btn_send.performClick()
        waitFor { snackbarText(noTitle) != null }
        assertEquals(context.getString(R.string.error_empty_title), snackbarText(noTitle))

        signIn("venue2", "venue234")
        val noLocation = Robolectric.buildActivity(AddProblemActivity::class.java).setup().get()
        waitFor { !noLocation.txt_reporter.text.isNullOrEmpty() }
        noLocation.btn_send.performClick()
        waitFor { snackbarText(noLocation) != null }
        assertEquals(context.getString(R.string.error_empty_location), snackbarText(noLocation))

        signIn("venue1", "venue123")
        val activity = Robolectric.buildActivity(AddProblemActivity::class.java).setup().get()
        waitFor { activity.txt_venue.text.isNotEmpty() }
        assertFalse(activity.txt_change_location.isShown)
        activity.txt_title.setText("")
        activity.btn_send.performClick()
        waitFor { snackbarText(activity) != null }
        assertEquals(context.getString(R.string.error_empty_title), snackbarText(activity))

        val before = server.problems.size
        activity.txt_title.setText("Gangguan tanpa lokasi")
        activity.btn_send.performClick()
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
        assertEquals("nothing is sent until a location fix arrives", before, server.problems.size)
    }

    @Test
    fun updateNeedsPhotoAndCloseNeedsDescription() {
        signIn("up2d1", "up2d123")
        val open = server.problems.first { it.get("status").asString != "CLOSED" && it.getAsJsonArray("photoUrl").size() == 0 }
        val intent = Intent(context, AddProblemActivity::class.java)
            .putExtra(AddProblemActivity.EXTRA_PROBLEM, Gson().fromJson(open, GangguanDto::class.java))
        val activity = Robolectric.buildActivity(AddProblemActivity::class.java, intent).setup().get()
        assertEquals(open.get("title").asString, activity.txt_title.text.toString())

        activity.btn_update.performClick()
        waitFor { snackbarText(activity) == context.getString(R.string.error_no_photo) }

        activity.txt_description.setText("")
        activity.btn_send.performClick()
        waitFor { snackbarText(activity) == context.getString(R.string.error_no_description) }

        activity.txt_description.setText("Fuse diganti, listrik normal")
        activity.btn_send.performClick()
        waitFor { activity.isFinishing }
        val closed = server.problems.first { it.get("id").asInt == open.get("id").asInt }
        assertEquals("CLOSED", closed.get("status").asString)
        assertEquals("Fuse diganti, listrik normal", closed.get("description").asString)
        assertTrue(closed.get("closedDate").asLong > 0)
    }

    @Test
    fun cameraSavesCompressedPhotoOrReportsMissingCamera() {
        val intent = Intent(context, CameraActivity::class.java).putExtra(CameraActivity.EXTRA_MAX_SIZE, 50)
        val camera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        camera.btn_capture.performClick()
        camera.btn_retry.performClick()
        assertEquals(1, camera.camera_preview.childCount)
        camera.btn_capture.performClick()
        camera.btn_ok.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(camera).resultCode)
        val file = File(shadowOf(camera).resultIntent.data!!.path!!)
        assertTrue(file.exists() && file.length() in 1..50 * 1024)

        val shown = Robolectric.buildActivity(CameraActivity::class.java, Intent(context, CameraActivity::class.java)
            .putExtra(CameraActivity.EXTRA_FILE_URI, Uri.fromFile(file))).setup()
        shown.recreate()
        assertTrue(shown.get().iv_preview.isShown)
        assertFalse(shown.get().btn_capture.isShown)

        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, false)
        val noCamera = Robolectric.buildActivity(CameraActivity::class.java, intent).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.error_not_support_camera), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { noCamera.isFinishing }
    }
}

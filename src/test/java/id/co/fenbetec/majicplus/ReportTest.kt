package id.co.fenbetec.majicplus

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.google.gson.JsonObject

import id.co.fenbetec.majicplus.view.activity.EntryReportApdActivity
import id.co.fenbetec.majicplus.view.activity.EntryReportOtherActivity
import id.co.fenbetec.majicplus.view.activity.EntryReportVenueActivity
import id.co.fenbetec.majicplus.view.home.ReportVenueFragment

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Each test signs in first, because the signed-in user decides which reports the list holds and
 * whether a screen offers its save button.
 */
class ReportTest : AppTestBase() {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test. Robolectric grants no runtime permission and reports no camera
     * feature unless told to, so both are set before any screen opens.
     */
    @Before
    fun grantCamera() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
    }

    private fun reports(type: String) = server.reports.filter { it.get("type").asString == type }

    /**
     * Both ends are inclusive, so a report whose endDate equals the current millisecond still
     * counts as open.
     */
    private fun inTimeBox(report: JsonObject) =
        System.currentTimeMillis() in report.get("startDate").asLong..report.get("endDate").asLong

    /** Opens the report's screen; rotated: the screen is then recreated, as a turn of the device does. */
    private fun <T : Activity> open(screen: Class<T>, report: JsonObject, rotated: Boolean = false): T {
        val intent = Intent(context, screen).putExtra(ReportVenueFragment.REPORT_ID, report.get("id").asInt)
        val controller = Robolectric.buildActivity(screen, intent).setup()
        // A screen is handed back only once its scroll view is visible, both before and after a
        // recreation.
        val shown = { controller.get().findViewById<View>(R.id.scroll).visibility == View.VISIBLE }
        waitFor(condition = shown)
        // recreate() swaps in a new activity, so the screen is read from the controller only after
        // it.
        if (rotated) { controller.recreate(); waitFor(condition = shown) }
        return controller.get()
    }

    private fun save(screen: Activity) = screen.findViewById<View>(R.id.btn_save).performClick()

    /**
     * Reads the server's copy afresh on every call, so after a save it shows what was stored. It
     * throws if the id is missing.
     */
    private fun stored(report: JsonObject) = server.reports.first { it.get("id") == report.get("id") }

    @Test
    @Config(qualifiers = "h900dp")
    fun reportListOpensTheScreenOfEachTypeAndReloadsAfterAnApdSave() {
        signIn("up2d1", "up2d123")
        val fragment = ReportVenueFragment.newInstance()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.view!!.findViewById<RecyclerView>(R.id.list)
        waitFor { list.childCount >= 5 }

        val poskos = server.users.first { it.get("userId").asString == "up2d1" }.getAsJsonArray("poskos").map { it.asString }
        val mine = server.reports.filter { it.get("poskoId").asString in poskos }
        val screens = mapOf("APD" to EntryReportApdActivity::class.java, "VENUE" to EntryReportVenueActivity::class.java,
            "LAIN" to EntryReportOtherActivity::class.java)
        val opened = (0 until list.childCount).map { row ->
            val time = list.getChildAt(row).findViewById<TextView>(R.id.tv_time).text.toString()
            list.getChildAt(row).performClick()
            val intent = nextStarted(host)
            // A missing extra reads as 0, which matches no report and makes first throw.
            val report = mine.first { it.get("id").asInt == intent.getIntExtra(ReportVenueFragment.REPORT_ID, 0) }
            assertEquals("${report.get("startTime").asString} - ${report.get("endTime").asString}", time)
            assertEquals(screens.getValue(report.get("type").asString).name, intent.component!!.className)
            Pair(report, intent.getStringExtra(ReportVenueFragment.STATUS))
        }
        // Every report type must appear among the rows shown.
        assertEquals(screens.keys, opened.map { it.first.get("type").asString }.toSet())

        // opened was built in child order, so this index is also the row's position in the list.
        // With no unfilled APD row it is -1, and the next line throws.
        val row = opened.indexOfFirst { it.first.get("type").asString == "APD" && it.second == "NOT_FILLED_UP" }
        val apd = opened[row].first
        list.getChildAt(row).performClick()
        answer(host, EntryReportApdActivity::class.java) { screen ->
            waitFor { screen.findViewById<View>(R.id.scroll).visibility == View.VISIBLE }
            val description = screen.findViewById<EditText>(R.id.txt_description)
            // The description is checked before the photos: an empty one gives the description
            // error, and a filled one with no photo gives the photo error.
            description.setText("")
            save(screen)
            waitFor { snackbarText(screen) == context.getString(R.string.error_no_description) }
            description.setText("APD lengkap dan layak pakai")
            save(screen)
            waitFor { snackbarText(screen) == context.getString(R.string.error_no_photo) }
            addPhoto(screen)
            // This makes two photos in all, the second sent again after a failed upload, hence the
            // size of 2 below.
            sendAgainAfterFailedUpload(screen, addPhoto(screen)) { save(screen) }
        }
        assertEquals("APD lengkap dan layak pakai", stored(apd).get("description").asString)
        val photos = stored(apd).getAsJsonArray("photoUrl").map { it.asString }
        assertEquals(2, photos.size)
        assertTrue(photos.all { it.startsWith("http://trialapps.example:8182/pingpong/") })
        // The row may be missing while the list reloads, hence the null-safe chain.
        waitFor { list.getChildAt(row)?.findViewById<TextView>(R.id.tv_status)?.text?.startsWith("Sudah Diisi") == true }
    }

    @Test
    fun apdSaveOnlyInsideTheTimeBoxForVenueOrUp2d() {
        signIn("up2d1", "up2d123")
        val current = reports("APD").first { inTimeBox(it) }
        assertEquals(View.VISIBLE, open(EntryReportApdActivity::class.java, current).findViewById<View>(R.id.btn_save).visibility)
        // A report already past its endDate keeps the save button hidden, also after a recreation.
        val past = reports("APD").first { it.get("endDate").asLong < System.currentTimeMillis() }
        assertEquals(View.GONE, open(EntryReportApdActivity::class.java, past, rotated = true).findViewById<View>(R.id.btn_save).visibility)

        // A different user on the same open report still gets no save button.
        signIn("pusat1", "pusat123")
        assertEquals(View.GONE, open(EntryReportApdActivity::class.java, current).findViewById<View>(R.id.btn_save).visibility)
    }

    @Test
    fun venueSectionsShowTheServersValuesAndStoreAnEdit() {
        signIn("venue1", "venue123")
        val report = reports("VENUE").first { it.get("poskoId").asString == "PK-V01" && inTimeBox(it) }
        val screen = open(EntryReportVenueActivity::class.java, report, rotated = true)
        val container = screen.findViewById<LinearLayout>(R.id.ll_container)
        val titles = listOf(R.string.title_arah_kubikal, R.string.title_pengukuran_beban_pelanggan,
            R.string.title_monitoring_genset, R.string.title_minitoring_ups, R.string.title_monitoring_powerbank)
        // The sections come in this order, each known by the first text it holds.
        assertEquals(titles.map { context.getString(it) }, (0 until container.childCount).map { texts(container.getChildAt(it)).first() })

        val genset = container.getChildAt(2)
        val first = stored(report).getAsJsonArray("listGenset")[0].asJsonObject
        // The genset fields may appear after the screen is shown, so the test waits for them.
        waitFor { genset.findViewById<EditText>(R.id.et_param_1) != null }
        assertTrue(texts(genset).containsAll(listOf(first.get("name").asString, first.get("powerCapacity").asString)))
        assertTrue(texts(container.getChildAt(0)).contains(stored(report).getAsJsonArray("listArahCubicle")[0].asJsonObject.get("name").asString))

        // A number past the Int range is stored as 0, as an empty field is.
        for ((section, field) in listOf(1 to R.id.txt_phase_r, 2 to R.id.et_param_3, 3 to R.id.et_param_1,
                4 to R.id.et_param_2))
            // 99999999999 is above Int.MAX_VALUE (2147483647).
            container.getChildAt(section).findViewById<EditText>(field).setText("99999999999")
        // Section 2 is the genset: et_param_2 becomes fuelStatus, et_param_3 becomes
        // fuelPercentage, and powerCapacity stays as the server sent it.
        genset.findViewById<EditText>(R.id.et_param_2).setText("120")
        addPhoto(screen)
        sendAgainAfterFailedUpload(screen, addPhoto(screen)) { save(screen) }
        // A successful save finishes the screen with RESULT_OK.
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals(2, stored(report).getAsJsonArray("photoUrl").size())
        val saved = stored(report).getAsJsonArray("listGenset")[0].asJsonObject
        assertEquals(120, saved.get("fuelStatus").asInt)
        assertEquals(first.get("powerCapacity").asInt, saved.get("powerCapacity").asInt)
        assertEquals(0, saved.get("fuelPercentage").asInt)
        // Section 3 is the UPS, whose et_param_1 held the oversized number, so its powerCapacity
        // is 0.
        assertEquals(0, stored(report).getAsJsonArray("listUPS")[0].asJsonObject.get("powerCapacity").asInt)
    }

    @Test
    fun otherReportStoresConditionDescriptionAndPhoto() {
        signIn("up2b1", "up2b123")
        val report = reports("LAIN").first { it.get("poskoId").asString == "PK-B01" && inTimeBox(it) }
        // Rotated before any input, so the recreated screen is the one that must store it.
        val screen = open(EntryReportOtherActivity::class.java, report, rotated = true)
        screen.findViewById<View>(R.id.opt_tidak_aman).performClick()
        screen.findViewById<EditText>(R.id.txt_description).setText("Kabel terkelupas di panel")
        addPhoto(screen)
        sendAgainAfterFailedUpload(screen, addPhoto(screen)) { save(screen) }
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The opt_tidak_aman choice is stored as approvalStatus TIDAK_AMAN.
        assertEquals("TIDAK_AMAN", stored(report).get("approvalStatus").asString)
        assertEquals("Kabel terkelupas di panel", stored(report).get("description").asString)
        assertEquals(2, stored(report).getAsJsonArray("photoUrl").size())
    }
}

/*
 * Lets a user view and edit one report entry with a description, a two-way condition choice,
 * photos and at most one video. onCreate gets the report id and asks the presenter for data.
 * showData then fills the form, builds the media adapter and decides whether saving is shown or
 * enabled. Photos come from CameraActivity and the video from VideoCaptureActivity, and both
 * results return through onActivityResult into the adapter. onSaveClick builds a LaporanLainReq
 * for the presenter, and finishJobSuccess closes the screen with RESULT_OK. The adapter and
 * laporanLainDto are assigned only in showData, and imagePosition carries the target slot from a
 * photo click to its capture result.
 */
package id.co.fenbetec.majicplus.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RadioButton

import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations

import fenbetec.magic.squash.model.request.LaporanLainReq
import fenbetec.magic.squash.model.response.laporan.lain.LaporanLainDto
import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.magic.squash.model.shared.UserRole

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.model.MultimediaItem
import id.co.fenbetec.majicplus.presenter.EntryReportOtherPresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.IEntryReportOtherPresenter
import id.co.fenbetec.majicplus.util.Constant
import id.co.fenbetec.majicplus.util.isInTimeBox
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.adapter.AdapterMultimedia
import id.co.fenbetec.majicplus.view.contract.EntryReportOtherViewHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_entry_report_other.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener
import lib.fenbetec.fieldservice.util.PrefUtil
import lib.fenbetec.fieldservice.util.checkPermission
import lib.fenbetec.fieldservice.util.slideOutRightTransition

class EntryReportOtherActivity : AppCompatActivity(),
    View.OnClickListener,
    PopupMenu.OnMenuItemClickListener,
    EntryReportOtherViewHelper,
    RecyclerViewItemClickListener<MultimediaItem> {

    /**
     * Created only in showData. Every method that reads it, including updateButtonVisibility,
     * itemClick, onClick and onActivityResult, depends on showData having run first.
     */
    private lateinit var adapter: AdapterMultimedia
    private var reportId = 0
    /**
     * Index the next captured photo goes to. onClick sets it to the list size to append, and
     * itemClick sets it to the tapped position to replace that entry.
     */
    private var imagePosition = 0
    /**
     * Assigned in showData and read by onSaveClick for the request id.
     */
    private lateinit var laporanLainDto: LaporanLainDto

    private val REQUEST_PHOTO = 102
    private val REQUEST_VIDEO = 103
    private val REQUEST_STORAGE_PERMISSION = 104
    private val REQUEST_CAMERA_PERMISSION = 105
    private val REQUEST_RECORD_AUDIO_PERMISSION = 105

    private lateinit var presenter: IEntryReportOtherPresenter

    private var status: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry_report_other)
        setSupportActionBar(toolbars)

        // A recreated activity reads the values onSaveInstanceState wrote; a fresh start reads the
        // launching intent's extras under the same keys.
        var savedInstance: Bundle? = savedInstanceState
        if (savedInstance == null) {
            savedInstance = intent.extras
        }
        // Zero is used when neither has the id.
        reportId = savedInstance?.getInt("reportId", 0) ?: 0
        status = savedInstance?.getString("status", "")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        title = resources.getString(R.string.title_report_entry)
        img_add_photo.setOnClickListener(this)
        img_add_video.setOnClickListener(this)

        // The presenter gets this activity as its view helper, so showLoading, showData and the
        // finishJob callbacks are the routes its results can take back.
        presenter = EntryReportOtherPresenterImpl(this)
        // The error string is resolved here and passed along, so the presenter needs no resources
        // of its own.
        presenter.getEntryReportData(reportId, getString(R.string.error_internal_server))
    }

    /**
     * A null imageUrl starts a new photo; a non-null one is parsed into the uri of the file being
     * retaken.
     */
    private fun capturePhoto(imageUrl: String?) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("extra_max_size", Constant.MAX_PHOTO_SIZE)
        intent.putExtra(
            "extra_file_uri",
            if (imageUrl == null) null else Uri.parse(imageUrl)
        )
        startActivityForResult(intent, REQUEST_PHOTO)
    }

    /**
     * Asks for one missing permission per call and returns. Each grant re-enters this method
     * through onRequestPermissionsResult, so camera, then storage, then audio are requested in
     * turn before recording starts. Below Android M the checks are skipped entirely.
     */
    private fun captureVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission(this, Manifest.permission.CAMERA)) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                return
            }

            if (!checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_STORAGE_PERMISSION
                )
                return
            }

            if (!checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                requestPermissions(
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    REQUEST_RECORD_AUDIO_PERMISSION
                )
                return
            }
        }

        navigateVideo()
    }

    private fun navigateVideo() {
        val builder = CaptureConfiguration.Builder(
            PredefinedCaptureConfigurations.CaptureResolution.RES_360P,
            PredefinedCaptureConfigurations.CaptureQuality.LOW
        )
        builder.maxFileSize(2)
        builder.maxDuration(15)
        builder.frameRate(24)
        builder.showRecordingTime()
        builder.noCameraToggle()

        // The stamp pattern yields 15 characters, so names look like VID_ plus eight date digits,
        // an underscore, six time digits and .mp4, 23 characters in all.
        val filename = "VID_" + SimpleDateFormat(
            "yyyyMMdd_HHmmss",
            Locale.getDefault()
        ).format(Date()) + ".mp4"
        val configuration = builder.build()
        val intent = Intent(this, VideoCaptureActivity::class.java)
        // These extra keys are the ones the capture library reads; onActivityResult reads the
        // output filename back under the same key.
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration)
        intent.putExtra("com.jmolsmobile.extraoutputfilename", filename)
        startActivityForResult(intent, REQUEST_VIDEO)
    }

    private fun playVideo(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(path)
        intent.setDataAndType(uri, "video/mp4")
        // Without an app that handles video/mp4, starting the intent would throw, so the user sees
        // an error message instead.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            val errorMessage = getString(R.string.error_no_video_player)
            showErrorMessage(errorMessage)
        }
    }

    private fun showErrorMessage(message: String) {
        showErrorMessage(coordinator, message)
    }

    /**
     * The photo button hides once photoItems.size reaches Constant.MAX_PHOTO and stays visible at
     * one below it. The video button shows only while no video is held, which keeps the list to a
     * single video.
     */
    private fun updateButtonVisibility() {
        img_add_photo.visibility = if (adapter.photoItems.size >= Constant.MAX_PHOTO) View.GONE else View.VISIBLE
        img_add_video.visibility = if (adapter.videoUrl == null) View.VISIBLE else View.GONE
    }

    private fun videoFileClicked(view: View) {
        val menu = PopupMenu(this, view)
        menu.menuInflater.inflate(R.menu.menu_video, menu.menu)
        menu.setOnMenuItemClickListener(this)
        menu.show()
    }

    override fun finishJobFailed(error: String) {
        showErrorMessage(error)
    }

    override fun finishJobSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideLoading() {
        btn_save.visibility = View.VISIBLE
        last_separator.visibility = View.VISIBLE
        pb_loading.visibility = View.GONE
        scroll.visibility = View.VISIBLE
    }

    /**
     * A tap on the btn_photo view either opens the play/change menu for a video or retakes the
     * photo at that position. A tap on any other view id removes the item.
     */
    override fun itemClick(position: Int, item: MultimediaItem?, viewId: Int) {
        if (viewId == findViewById<ImageView>(R.id.btn_photo).id) {
            // type 2 is a video item
            if (item != null && item.tipe == 2) videoFileClicked(rv_media)
            else {
                imagePosition = position
                capturePhoto(item?.url)
            }
        } else {
            adapter.deleteItems(position)
            updateButtonVisibility()
        }
    }

    /**
     * Results with other request codes, non-OK results or missing data change nothing and skip the
     * visibility update.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val uri = data.data ?: return
            val localUrl = uri.path ?: return

            // type 1 is an image item
            val item = MultimediaItem(1, localUrl)
            // A position inside the current list replaces that entry and returns early, so button
            // visibility is left as it was. Otherwise the photo is appended.
            if (imagePosition < adapter.itemCount) {
                adapter.setItem(imagePosition, item)
                return
            } else adapter.addItem(item)

        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            if (data == null) return
            val path =
                data.getStringExtra("com.jmolsmobile.extraoutputfilename") ?: return
            adapter.addVideoThumbnail(path)
        } else return

        updateButtonVisibility()
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        if (viewId != null && viewId == img_add_video.id) captureVideo()
        else if (viewId != null && viewId == img_add_photo.id) {
            // Pointing at the list size makes the coming result fall through to addItem rather
            // than a replacement.
            imagePosition = adapter.items.size
            capturePhoto(null)
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val itemId = menuItem?.itemId
        if (itemId != null && itemId == R.id.action_play) {
            adapter.videoUrl?.let { playVideo(it) }
        } else if (itemId != null && itemId == R.id.action_change) captureVideo()

        // Returning true for every item marks each click as handled, recognised or not.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val itemId = item?.itemId
        if (itemId != null && itemId == android.R.id.home) {
            finish()
            // The super call still runs after finishing, so the home press is also passed to the
            // base class.
            slideOutRightTransition()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // The request code is not checked, so any first-entry grant resumes captureVideo, which
        // then asks for whatever is still missing; a denial does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            captureVideo()
    }

    /**
     * Needs a checked radio button and at least one photo; the video may be null. Reads
     * laporanLainDto, so it relies on showData having run.
     */
    fun onSaveClick(view: View) {
        val optRadio = findViewById<View>(opt_condition.checkedRadioButtonId) as RadioButton
        val selectOption = optRadio.text.toString()
        if (selectOption.isNotEmpty()) {
            // Only a label equal to AMAN, ignoring case, maps to AMAN, so aman becomes AMAN and
            // any other label becomes TIDAK_AMAN.
            val approvalStatus: String =
                if (optRadio.text.toString().equals("AMAN", ignoreCase = true)) "AMAN"
                else "TIDAK_AMAN"
            val videoUrl = adapter.videoUrl
            val photoList = adapter.photoItems
            val listPhoto = ArrayList<String>()
            for (photoFile in photoList) {
                listPhoto.add(photoFile.url)
            }

            if (photoList.size > 0) {
                val req = LaporanLainReq()
                req.id = laporanLainDto.id
                req.description = txt_description.text.toString()
                req.approvalStatus = approvalStatus
                req.photoUrl = listPhoto
                req.videoUrl = videoUrl
                presenter.requestEntryReportOther(
                    req, getString(R.string.error_internal_server)
                )
            } else showErrorMessage(getString(R.string.error_no_photo))
        } else showErrorMessage(getString(R.string.error_empty_field))
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Same keys onCreate reads, so the id and status survive recreation.
        outState?.putInt("reportId", reportId)
        outState?.putString("status", status)
    }

    override fun showData(laporanLainDto: LaporanLainDto) {
        this.laporanLainDto = laporanLainDto
        val profile = PrefUtil.getValue("profile") as UserDto
        // Users with a role other than PUSAT, INDUK and DIVOR get the status block and save
        // button; those three roles get a read-only view. A later hideLoading call makes btn_save
        // and the separator visible again regardless.
        when (profile.role != UserRole.PUSAT.name
                && profile.role != UserRole.INDUK.name
                && profile.role != UserRole.DIVOR.name) {
            true -> {
                ll_status.visibility = View.VISIBLE
                btn_save.visibility = View.VISIBLE
                last_separator.visibility = View.VISIBLE
            }
            else -> {
                ll_status.visibility = View.GONE
                btn_save.visibility = View.GONE
                last_separator.visibility = View.GONE
            }
        }
        txt_description.setText(laporanLainDto.description)

        val updateTime = System.currentTimeMillis()
        val startDate = laporanLainDto.startDate
        val deadline = laporanLainDto.endDate
        // Saving stays visible but disabled when isInTimeBox rejects the current time for the
        // start and end dates, or when the entry is SKIPPED.
        if (!updateTime.isInTimeBox(startDate, deadline) || laporanLainDto.status == "SKIPPED") {
            btn_save.isEnabled = false
        }

        // TIDAK_AMAN selects opt_tidak_aman; AMAN, null or any other value selects opt_aman, so a
        // button is always checked and onSaveClick has one to read.
        val optRadio = findViewById<View>(
            if (laporanLainDto.approvalStatus == "AMAN") R.id.opt_aman
            else if (laporanLainDto.approvalStatus == "TIDAK_AMAN") R.id.opt_tidak_aman else R.id.opt_aman
        ) as RadioButton
        opt_condition.check(optRadio.id)
        // A new adapter replaces any earlier one on each showData call, so the media list is
        // rebuilt from the DTO each time.
        adapter = AdapterMultimedia(this, this)
        if (laporanLainDto.photoUrl != null &&
            laporanLainDto.photoUrl.isNotEmpty()
        ) {
            for (photoUrl in laporanLainDto.photoUrl) {
                adapter.addItem(MultimediaItem(1, photoUrl))
            }
        }
        val videoUrl = laporanLainDto.videoUrl
        // A blank video url is treated like none, which keeps the add-video button visible.
        if (videoUrl != null && videoUrl.isNotBlank()) {
            adapter.addItem(MultimediaItem(2, videoUrl))
        }
        // Runs after the DTO's media are loaded, so the add buttons reflect the stored photo count
        // and video.
        updateButtonVisibility()

        rv_media.layoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL, false
        )
        rv_media.setHasFixedSize(true)
        rv_media.adapter = adapter
    }

    /**
     * Hides the form and save controls while the presenter works; hideLoading restores them.
     */
    override fun showLoading() {
        btn_save.visibility = View.GONE
        last_separator.visibility = View.GONE
        pb_loading.visibility = View.VISIBLE
        scroll.visibility = View.GONE
    }
}

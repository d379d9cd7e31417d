/*
 * Builds the entry screen for a single APD report: it loads the report through the presenter, lets
 * the user attach photos and one video, and submits them with a description. The presenter calls
 * back into showData, showLoading, hideLoading and finishJob*, and the adapter is created only
 * inside showData. Every adapter-based method therefore depends on showData having run first.
 * Photo and video capture run as separate activities whose results return through
 * onActivityResult. Permission results re-enter captureVideo, which then checks the next missing
 * permission.
 */
package id.co.fenbetec.majicplus.view.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View

import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureQuality
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations.CaptureResolution

import fenbetec.magic.squash.model.request.LaporanAPDReq
import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto
import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.magic.squash.model.shared.UserRole

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.model.MultimediaItem
import id.co.fenbetec.majicplus.presenter.EntryReportApdPresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.IEntryReportApdPresenter
import id.co.fenbetec.majicplus.util.Constant
import id.co.fenbetec.majicplus.util.isInTimeBox
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.adapter.AdapterMultimedia
import id.co.fenbetec.majicplus.view.contract.EntryReportApdViewHelper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_entry_report_apd.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener
import lib.fenbetec.fieldservice.util.checkPermission
import lib.fenbetec.fieldservice.util.slideOutRightTransition
import lib.fenbetec.fieldservice.util.PrefUtil

class EntryReportApdActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener, View.OnClickListener,
        EntryReportApdViewHelper, RecyclerViewItemClickListener<MultimediaItem> {
    /**
     * Request codes that onActivityResult uses to tell a photo result from a video result.
     */
    private val REQUEST_PHOTO = 102
    private val REQUEST_VIDEO = 103
    private val REQUEST_STORAGE_PERMISSION = 104
    private val REQUEST_CAMERA_PERMISSION = 105
    private val REQUEST_RECORD_AUDIO_PERMISSION = 105

    /**
     * Adapter slot that the next photo result fills; a value at or past adapter.itemCount means
     * the photo is appended.
     */
    private var imagePosition = 0

    private var reportId = 0
    lateinit var presenter: IEntryReportApdPresenter
    private lateinit var laporanApdDto: LaporanAPDDto

    private lateinit var adapter: AdapterMultimedia

    private var status: String? = null

    /**
     * Opens CameraActivity, passing the existing item's URL when retaking a photo and null for a
     * new one.
     */
    private fun capturePhoto(imageUrl: String?) {
        val intent = Intent(this, CameraActivity::class.java)

        intent.putExtra("extra_max_size", Constant.MAX_PHOTO_SIZE)
        intent.putExtra("extra_file_uri", if (imageUrl != null) Uri.parse(imageUrl) else null)
        startActivityForResult(intent, REQUEST_PHOTO)
    }

    /**
     * Checks the three permissions one at a time and asks only for the first one missing.
     * onRequestPermissionsResult calls back in here, so each grant moves on to the next check
     * until all are held.
     */
    private fun captureVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission(this@EntryReportApdActivity, "android.permission.CAMERA")) {
                requestPermissions(arrayOf("android.permission.CAMERA"),
                        REQUEST_CAMERA_PERMISSION)
                return
            }
            if (!checkPermission(this@EntryReportApdActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        REQUEST_STORAGE_PERMISSION)
                return
            }
            if (!checkPermission(this@EntryReportApdActivity, "android.permission.RECORD_AUDIO")) {
                requestPermissions(arrayOf("android.permission.RECORD_AUDIO"),
                        REQUEST_RECORD_AUDIO_PERMISSION)
                return
            }
        }

        navigateToVideo()
    }

    /**
     * Configures the capture at 360p and low quality, with caps on file size and duration and a
     * fixed 24 fps. The output is named "VID_" plus a yyyyMMdd_HHmmss stamp and ".mp4". The result
     * comes back under REQUEST_VIDEO.
     */
    private fun navigateToVideo() {
        val configurationBuilder = CaptureConfiguration.Builder(CaptureResolution.RES_360P,
                CaptureQuality.LOW)

        configurationBuilder.maxFileSize(2)
        configurationBuilder.maxDuration(15)
        configurationBuilder.frameRate(24)
        configurationBuilder.showRecordingTime()
        configurationBuilder.noCameraToggle()
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val filename = "VID_$timeStamp.mp4"

        val configuration = configurationBuilder.build()
        val intent = Intent(this, VideoCaptureActivity::class.java)
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration)
        intent.putExtra("com.jmolsmobile.extraoutputfilename", filename)
        startActivityForResult(intent, REQUEST_VIDEO)
    }

    /**
     * Opens the video in an external player as video/mp4, or shows an error when no app can handle
     * the intent.
     */
    private fun playVideo(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(path), "video/mp4")
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        } else {
            showErrorMessage(getString(R.string.error_no_video_player))
        }
    }

    private fun showErrorMessage(message: String) {
        showErrorMessage(coordinator, message)
    }

    /**
     * Hides the add-photo button once the photo count reaches Constant.MAX_PHOTO, and hides the
     * add-video button while a video is attached.
     */
    private fun updateButtonVisibility() {

        img_add_photo.visibility = if (adapter.photoItems.size >= Constant.MAX_PHOTO) View.GONE else View.VISIBLE
        img_add_video.visibility = if (adapter.videoUrl == null) View.VISIBLE else View.GONE
    }

    override fun finishJobFailed(error: String) {
        showErrorMessage(error)
    }

    override fun finishJobSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideLoading() {
        pb_loading.visibility = View.GONE

        scroll.visibility = View.VISIBLE

    }

    /**
     * A tap on the item's btn_photo view either opens the video menu (type 2) or retakes or adds a
     * photo at that position. A tap on any other view deletes the item.
     */
    override fun itemClick(position: Int, item: MultimediaItem?, viewId: Int) {
        if (viewId == R.id.btn_photo) {
            if (item != null && item.tipe == 2) {
                videoFileClicked(rv_media)
            } else {
                imagePosition = position
                capturePhoto(if (item != null) item.url else null)
            }
        } else {
            adapter.deleteItems(position)
            updateButtonVisibility()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {

            // Missing data or a missing path drops the result silently.
            val uri = data?.data ?: return

            val path = uri.path ?: return

            // Type 1 marks a photo and type 2 a video, matching the check in itemClick.
            val multimedia = MultimediaItem(1, path)

            // Retaking replaces the photo in place and returns before updateButtonVisibility runs.
            // An index at or past the end appends instead.
            if (imagePosition < adapter.itemCount) {
                adapter.setItem(imagePosition, multimedia)
                return
            } else {
                adapter.addItem(multimedia)
            }
        } else {
            // Any other request code, a cancelled capture or missing data ends here.
            if (requestCode != REQUEST_VIDEO || resultCode != Activity.RESULT_OK || data == null) return
            val filePath = data.getStringExtra("com.jmolsmobile.extraoutputfilename") ?: return

            adapter.addVideoThumbnail(filePath)
        }

        updateButtonVisibility()
    }

    override fun onClick(view: View?) {
        val id = view?.id
        if (id != null && id == img_add_video.id) {
            captureVideo()
        } else if (id != null && id == img_add_photo.id) {
            // Setting the position to the current item count makes the photo result append rather
            // than replace.
            imagePosition = adapter.items.size
            capturePhoto(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry_report_apd)
        setSupportActionBar(toolbars)
        // A restored state wins over the launching intent. If both are absent, reportId defaults
        // to 0 and status to an empty string.
        reportId = savedInstanceState?.getInt("reportId", 0) ?: intent.extras?.getInt("reportId", 0) ?: 0
        status = savedInstanceState?.getString("status", "") ?: intent.extras?.getString("status", "") ?: ""
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
        title = resources.getString(R.string.title_report_entry)

        img_add_photo.setOnClickListener(this)
        img_add_video.setOnClickListener(this)

        presenter = EntryReportApdPresenterImpl(this)
        // Loads the report. The presenter's callbacks then drive the loading indicator and
        // showData.
        presenter.getEntryReportData(reportId, getString(R.string.error_internal_server))
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.action_play) {
            val path = adapter.videoUrl
            if (path != null) playVideo(path)
        } else if (item != null && item.itemId == R.id.action_change) {
            captureVideo()
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The Up button closes the screen with a slide-out animation, then the event still reaches
        // super.
        if (item != null && item.itemId == android.R.id.home) {
            finish()
            slideOutRightTransition()
        }
        // Handle item selection
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The request code is ignored. Any grant re-runs captureVideo, which then asks for the
        // next missing permission or starts recording.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            captureVideo()
        }
    }

    /**
     * Submits only when the description is non-empty and at least one photo is attached. The video
     * URL may be null. The report id comes from the DTO saved in showData.
     */
    fun onSaveClick(view: View) {
        if (!txt_description.text.toString().isEmpty()) {
            val video = adapter.videoUrl
            val photoItems = adapter.photoItems
            // Copies just the photo URLs, which leaves the video item out of the photo list.
            val photo = ArrayList<String>()
            for (image in photoItems) {
                photo.add(image.url)
            }
            if (photo.size > 0) {
                val request = LaporanAPDReq()
                request.id = laporanApdDto.id
                request.photoUrl = photo
                request.videoUrl = video
                request.description = txt_description.text.toString()
                presenter.requestEntryReportApd(request,
                        getString(R.string.error_internal_server))
            } else {
                showErrorMessage(getString(R.string.error_no_photo))
            }

        } else {
            showErrorMessage(getString(R.string.error_no_description))
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putInt("reportId", reportId)
        outState?.putString("status", status)
    }

    /**
     * Saves the DTO for onSaveClick and builds the adapter from the stored photos and optional
     * video.
     */
    override fun showData(laporanApdDto: LaporanAPDDto) {
        this.laporanApdDto = laporanApdDto
        txt_description.setText(laporanApdDto.description)

        val profile = PrefUtil.getValue("profile") as UserDto
        val role = profile.role
        // Save is visible only when the current time falls in the report's start–end window and
        // the stored profile has the VENUE or UP2D role.
        val showSave = System.currentTimeMillis().isInTimeBox(laporanApdDto.startDate, laporanApdDto.endDate)
        btn_save.visibility = if (showSave && (role == UserRole.VENUE.name || role == UserRole.UP2D.name))
            View.VISIBLE else View.GONE

        adapter = AdapterMultimedia(this, this)

        if(!laporanApdDto.photoUrl.isNullOrEmpty()) {
            laporanApdDto.photoUrl?.forEach { photo ->
                adapter.addItem(MultimediaItem(1, photo))
            }
        }

        if(!laporanApdDto.videoUrl.isNullOrBlank()) {
            val video = laporanApdDto.videoUrl
            if (video != null) {
                adapter.addItem(MultimediaItem(2, video))
            }
        }

        updateButtonVisibility()

        rv_media.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_media.setHasFixedSize(true)
        rv_media.adapter = adapter

        // A SKIPPED report stays read-only: the button may still show, but it is disabled.
        if (laporanApdDto.status == "SKIPPED") {
            btn_save.isEnabled = false
        }
    }

    override fun showLoading() {
        pb_loading.visibility = View.VISIBLE

        scroll.visibility = View.GONE
    }

    /**
     * Anchors the play/change popup to the media list. Its choices go to onMenuItemClick.
     */
    private fun videoFileClicked(view: View) {
        val popup = PopupMenu(this, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_video, popup.menu)
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }
}

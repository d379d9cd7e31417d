/*
 * Shows one venue report for review or entry, loads its data through the presenter and lets the
 * user attach photos and one video before sending the edited report back. onCreate reads the
 * report id and status, builds the presenter and asks it for the report, and showData then fills
 * the screen, builds the five section views and the media adapter. Photo and video capture go out
 * as activity results, and onActivityResult feeds the returned paths into the adapter, after which
 * the add buttons are refreshed. onSaveClick collects the media, the section values and the text
 * fields into a request and hands it to the presenter, which reports back through finishJobSuccess
 * or finishJobFailed.
 */
package id.co.fenbetec.majicplus.view.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout

import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations

import fenbetec.magic.squash.model.request.LaporanVenueReq
import fenbetec.magic.squash.model.response.laporan.venue.LaporanVenueDto
import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.magic.squash.model.shared.UserRole

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.model.MultimediaItem
import id.co.fenbetec.majicplus.presenter.EntryReportVenuePresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.IEntryReportVenuePresenter
import id.co.fenbetec.majicplus.util.Constant
import id.co.fenbetec.majicplus.util.isInTimeBox
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.adapter.AdapterMultimedia
import id.co.fenbetec.majicplus.view.contract.EntryReportVenueViewHelper
import id.co.fenbetec.majicplus.widget.ItemEntryReport

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_entry_report_venue.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener
import lib.fenbetec.fieldservice.util.PrefUtil
import lib.fenbetec.fieldservice.util.checkPermission
import lib.fenbetec.fieldservice.util.milisToDateFormat
import lib.fenbetec.fieldservice.util.slideOutRightTransition

class EntryReportVenueActivity : AppCompatActivity(),
        PopupMenu.OnMenuItemClickListener,
        View.OnClickListener,
        EntryReportVenueViewHelper,
        RecyclerViewItemClickListener<MultimediaItem> {

    /**
     * Built in onCreate with this activity as its view helper, so loading and saving results come
     * back through the override methods below.
     */
    lateinit var presenter: IEntryReportVenuePresenter


    /**
     * Set only in showData, so onSaveClick must not run before the report has been shown.
     */
    private lateinit var laporanVenueDto: LaporanVenueDto
    /**
     * Target slot for the next photo result: an existing index means replace, an index at or past
     * the adapter's count means append.
     */
    private var imagePosition: Int = 0
    private var reportId: Int = 0

    private val REQUEST_PHOTO = 102
    private val REQUEST_VIDEO = 103

    /**
     * The media adapter and the five section views are lateinit and created only in showData;
     * touching them earlier throws.
     */
    private lateinit var adapter: AdapterMultimedia
    private lateinit var cubicalAdapter: ItemEntryReport
    private lateinit var weightAdapter: ItemEntryReport
    private lateinit var gensetAdapter: ItemEntryReport
    private lateinit var upsAdapter: ItemEntryReport
    private lateinit var powerBankAdapter: ItemEntryReport

    private val REQUEST_STORAGE_PERMISSION = 104
    private val REQUEST_CAMERA_PERMISSION = 105
    private val REQUEST_RECORD_AUDIO_PERMISSION = 105
    /**
     * Restored from the launching intent or saved state; the value "SKIPPED" keeps the save button
     * disabled in showData.
     */
    private var status:String?=null

    /**
     * A null imageUrl starts a fresh photo, while an existing URL is passed as a Uri so the camera
     * screen works on the photo being replaced.
     */
    private fun capturePhoto(imageUrl: String? = null) {
        val intent = Intent(this@EntryReportVenueActivity, CameraActivity::class.java)
        intent.putExtra("extra_max_size", Constant.MAX_PHOTO_SIZE)
        intent.putExtra("extra_file_uri", if (imageUrl == null) null else Uri.parse(imageUrl))
        startActivityForResult(intent, REQUEST_PHOTO)
    }

    /**
     * On Android M and later the three permissions are checked one at a time: the first missing
     * one is requested and the method returns, so recording starts only on a later call once
     * camera, storage and audio are all granted. Below M it goes straight to the recorder.
     */
    private fun captureVideo() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission(this, Manifest.permission.CAMERA)) {
                requestPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        REQUEST_CAMERA_PERMISSION)

                return
            }

            if (!checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                requestPermissions(
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        REQUEST_STORAGE_PERMISSION)

                return
            }

            if (!checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                requestPermissions(
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        REQUEST_RECORD_AUDIO_PERMISSION)

                return
            }
        }

        navigateToVideo()
    }

    private fun navigateToVideo() {
        // Configures the recorder at 360p, low quality, with size and duration caps, 24 frames per
        // second, an on-screen timer and no camera switching.
        val builder = CaptureConfiguration.Builder(PredefinedCaptureConfigurations.CaptureResolution.RES_360P, PredefinedCaptureConfigurations.CaptureQuality.LOW)

        builder.maxFileSize(2)
        builder.maxDuration(15)
        builder.frameRate(24)

        builder.showRecordingTime()
        builder.noCameraToggle()

        // The file name is built from the current local time as VID_yyyyMMdd_HHmmss.mp4, and the
        // same extra key is read back in onActivityResult to find the recorded path.
        val outputPath = "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".mp4"
        val captureConfiguration = builder.build()

        val intent = Intent(this@EntryReportVenueActivity, VideoCaptureActivity::class.java)
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", captureConfiguration)
        intent.putExtra("com.jmolsmobile.extraoutputfilename", outputPath)

        startActivityForResult(intent, REQUEST_VIDEO)
    }

    private fun playVideo(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(Uri.parse(path), "video/mp4")
        // Only starts the viewer if some installed app can handle an mp4 URI; otherwise the error
        // is shown as a message and the screen stays open.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent)
        } else {
            finishJobFailed(getString(R.string.error_no_video_player))
        }
    }

    /**
     * Routes messages to the shared helper, anchored on the coordinator layout.
     */
    private fun showErrorMessage(message: String) {
        showErrorMessage(
                coordinator,
                message
        )
    }

    /**
     * The add-photo button hides once the photo count reaches Constant.MAX_PHOTO, and the
     * add-video button hides as soon as any video is set, so the screen holds at most one video.
     */
    private fun updateButtonVisibility() {
        img_add_photo.visibility = if (adapter.photoItems.size >= Constant.MAX_PHOTO) View.GONE else View.VISIBLE
        img_add_video.visibility = if (adapter.videoUrl == null) View.VISIBLE else View.GONE
    }

    /**
     * Anchors a popup with the play and change actions on the media list; the choice is handled in
     * onMenuItemClick.
     */
    private fun videoFileClicked(view: View) {
        val popup = PopupMenu(this, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.menu_video, popup.menu)
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    /**
     * Failures only show a message; the activity stays open so the user can retry.
     */
    override fun finishJobFailed(error: String) {
        showErrorMessage(error)
    }

    /**
     * Returns RESULT_OK to the caller before closing.
     */
    override fun finishJobSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun hideLoading() {
        pb_loading.visibility = View.GONE
        scroll.visibility = View.VISIBLE
    }

    /**
     * A tap on an item's photo view of a video item (tipe 2) opens the video menu, while a photo
     * or empty slot opens the camera and remembers its position for replacement. Any other view id
     * is treated as delete, and the buttons are refreshed so a freed photo or video slot
     * reappears.
     */
    override fun itemClick(position: Int, item: MultimediaItem?, viewId: Int) {
        if (viewId == R.id.btn_photo) {
            if (item != null && item.tipe == 2) {
                videoFileClicked(rv_media)
            } else {
                imagePosition = position
                capturePhoto(item?.url)
            }
        } else {
            adapter.deleteItems(position)
            updateButtonVisibility()
        }
    }

    /**
     * Photo results become type 1 items and video results are added as a thumbnail; cancelled or
     * unmatched results return without touching the adapter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            if (data == null) return
            val photoUrl = data.data ?: return
            val imagePath = photoUrl.path ?: return
            val model = MultimediaItem(1, imagePath)
            // For example, after tapping the photo at position 1 of three items, imagePosition is
            // 1 and the photo is replaced in place, returning before the button refresh; after the
            // add button, imagePosition equals the item count and the photo is appended.
            if (imagePosition < adapter.itemCount) {
                adapter.setItem(imagePosition, model)
                return
            } else {
                adapter.addItem(model)
            }
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK && data != null) {
            val path = data.getStringExtra("com.jmolsmobile.extraoutputfilename") ?: return
            adapter.addVideoThumbnail(path)
        } else {
            return
        }

        updateButtonVisibility()
    }

    override fun onClick(view: View?) {
        val id = view?.id
        when (id) {
            img_add_video.id -> captureVideo()
            img_add_photo.id -> {
                // Pointing imagePosition at the end of the list makes the result append instead of
                // replacing.
                imagePosition = adapter.items.size
                capturePhoto()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entry_report_venue)
        setSupportActionBar(toolbars)

        // Saved state takes priority over the launching extras, so a recreated activity keeps the
        // same report id and status; a missing id falls back to 0 and a missing status to an empty
        // string.
        val bundle = savedInstanceState ?: intent.extras
        reportId = bundle.getInt("reportId", 0)
        status = bundle.getString("status","")

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        title = resources.getString(R.string.title_report_entry)

        img_add_photo.setOnClickListener(this)
        img_add_video.setOnClickListener(this)

        presenter = EntryReportVenuePresenterImpl(this)
        // The error string is passed in so the presenter can report failures with a localized
        // message without holding resources.
        presenter.getEntryReportData(
                reportId,
                getString(R.string.error_internal_server)
        )

        // Only the VENUE and UP2D roles, compared by enum name against the stored profile, can see
        // the save button; every other role gets a read-only screen.
        if ((PrefUtil.getValue("profile") as UserDto).role == UserRole.VENUE.name ||
                (PrefUtil.getValue("profile") as UserDto).role == UserRole.UP2D.name) {

            btn_save.visibility = View.VISIBLE

        } else {
            btn_save.visibility = View.GONE
        }


    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val id = menuItem?.itemId
        when (id) {
            R.id.action_play -> {
                val path = adapter.videoUrl
                if (path != null) {
                    playVideo(path)
                }
            }
            R.id.action_change -> captureVideo()
        }

        // Always reports the click as handled, including for ids it does not act on.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        when (id) {
            android.R.id.home -> {
                finish()
                // Finishes first, then applies the slide-out animation for the closing screen.
                slideOutRightTransition()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Wired from the layout rather than through onClick; it needs showData to have run, since it
     * reads the loaded report and all five section views.
     */
    fun onSaveClick(view: View) {
        val mediaUrl = adapter.videoUrl
        val photoItems = adapter.photoItems
        val listImage: MutableList<String?> = mutableListOf()
        // map is used only for its side effect of copying each photo URL into listImage.
        photoItems.map {
            listImage.add(it.url)
        }

        // At least one photo is required; with none, an error is shown and nothing is sent.
        if (listImage.size > 0) {
            val data = LaporanVenueReq()
            data.id = laporanVenueDto.id
            data.namaPelapor = txt_pelapor.text.toString()
            data.photoUrl = listImage.toList()
            data.videoUrl = mediaUrl
            // All five sections are read even if their lists were null and never added to the
            // screen, because the views are always created in showData.
            data.listArahCubicle = cubicalAdapter.getCubical()
            data.listBebanPelanggan = weightAdapter.getWeight()
            data.listGenset = gensetAdapter.getGenset()
            data.listUPS = upsAdapter.getUps()
            data.listPowerbank = powerBankAdapter.getPowerBank()
            data.description = txt_description.text.toString()

            presenter.requestEntryReportVenue(
                    data,
                    getString(R.string.error_internal_server)
            )
        } else {
            showErrorMessage(getString(R.string.error_no_photo))
        }
    }

    /**
     * Only the id and status are saved; the report itself is fetched again by the presenter after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)

        outState?.putInt("reportId", reportId)
        outState?.putString("status",status)
    }

    override fun showData(laporanVenueDto: LaporanVenueDto) {
        this.laporanVenueDto = laporanVenueDto



        lbl_venue.visibility = View.GONE
        txt_venue.visibility = View.GONE
        lbl_penyulung.visibility = View.GONE
        txt_penyulang.visibility = View.GONE
        lbl_pelapor.visibility = View.VISIBLE
        txt_pelapor.visibility = View.VISIBLE
        // The report date line is the start date formatted through milisToDateFormat with its flag
        // set to true.
        tv_date.setText("${getString(R.string.title_date)} ${laporanVenueDto.startDate.milisToDateFormat(true)}")


        txt_description.setText(laporanVenueDto.description)


        lbl_venue.visibility = View.VISIBLE
        txt_venue.visibility = View.VISIBLE
        txt_venue.setText(laporanVenueDto.venueName)
        txt_pelapor.setText(laporanVenueDto.namaPelapor)

        lbl_penyulung.visibility = View.VISIBLE
        txt_penyulang.visibility = View.VISIBLE
        txt_penyulang.setText(laporanVenueDto.penyulangName)

        tv_gardu_distribution_name.text = "${getString(R.string.msg_gardu)} ${laporanVenueDto.garduDistribusiName}"
        txt_subsystem.text = laporanVenueDto.subSystemName
        txt_gardu_induk.text = laporanVenueDto.garduIndukName
        txt_trafo.text = laporanVenueDto.trafoName




        // Each section view is created unconditionally but added to the container only when its
        // list is present, so absent sections take no space yet stay safe to read when saving.
        cubicalAdapter = ItemEntryReport(this)

        if (laporanVenueDto.listArahCubicle != null) {
            cubicalAdapter.setTitle(getString(R.string.title_arah_kubikal))
            cubicalAdapter.bindCubical(laporanVenueDto.listArahCubicle)
            ll_container.addView(cubicalAdapter)
        }

        weightAdapter = ItemEntryReport(this)
        if (laporanVenueDto.listBebanPelanggan != null) {
            weightAdapter.setTitle(getString(R.string.title_pengukuran_beban_pelanggan))
            weightAdapter.bindWeight(laporanVenueDto.listBebanPelanggan)
            ll_container.addView(weightAdapter)
        }

        gensetAdapter = ItemEntryReport(this)
        if (laporanVenueDto.listGenset != null) {
            gensetAdapter.setTitle(getString(R.string.title_monitoring_genset))
            gensetAdapter.bindGenset(laporanVenueDto.listGenset)
            ll_container.addView(gensetAdapter)
        }

        upsAdapter = ItemEntryReport(this)
        if (laporanVenueDto.listUPS != null) {
            upsAdapter.setTitle(getString(R.string.title_minitoring_ups))
            upsAdapter.bindUps(laporanVenueDto.listUPS)
            ll_container.addView(upsAdapter)
        }

        powerBankAdapter = ItemEntryReport(this)
        if (laporanVenueDto.listPowerbank != null) {
            powerBankAdapter.setTitle(getString(R.string.title_monitoring_powerbank))
            powerBankAdapter.bindPowerBank(laporanVenueDto.listPowerbank)
            ll_container.addView(powerBankAdapter)
        }


        // Existing photos load as type 1 items and a non-blank video URL as a type 2 item,
        // matching the tipe checks in itemClick.
        adapter = AdapterMultimedia(this, this)
        if (laporanVenueDto.photoUrl != null && !laporanVenueDto.photoUrl!!.isEmpty()) {
            laporanVenueDto.photoUrl!!.map {
                adapter.addItem(MultimediaItem(1, it))
            }
        }
        if (laporanVenueDto.videoUrl != null && !laporanVenueDto.videoUrl.isBlank()) {
            adapter.addItem(MultimediaItem(2, laporanVenueDto.videoUrl!!))
        }
        updateButtonVisibility()

        rv_media.layoutManager = LinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        // Fixed size is declared so adapter changes do not trigger a relayout of the list itself.
        rv_media.setHasFixedSize(true)
        rv_media.adapter = adapter

        // Saving is allowed only while the current time lies in the report's start-to-end window
        // as judged by isInTimeBox; outside it, or when the status is SKIPPED, the save button
        // stays visible but disabled.
        val currentDate = System.currentTimeMillis()
        val startDate = laporanVenueDto.startDate
        val endDate = laporanVenueDto.endDate

        val valid = currentDate.isInTimeBox(startDate, endDate)
        if (!valid || status == "SKIPPED") {
            btn_save.isEnabled = false
        }
    }

    /**
     * Loading hides the whole scroll content, and hideLoading reverses both visibilities.
     */
    override fun showLoading() {
        pb_loading.visibility = View.VISIBLE
        scroll.visibility = View.GONE
    }
}

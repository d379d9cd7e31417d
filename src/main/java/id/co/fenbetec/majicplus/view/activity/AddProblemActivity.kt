/*
 * Shows a form for reporting a new problem or for viewing, updating or closing an existing one.
 * onCreate picks the mode from the intent: a GangguanDto extra is shown at once, a NotificationDto
 * makes the presenter look up the problem, and neither makes the presenter load locations for a
 * new report. The presenter answers through the AddProblemViewHelper callbacks, which fill the
 * views and set the shared state gangguan, gardu, isUpdateProblem and editable. Photos and video
 * come back from camera activities through onActivityResult into AdapterMultimedia. sendProblem
 * validates the form, takes one location fix, builds an InputGangguanReq for the presenter, and
 * showSubmitSuccess returns the saved problem to the caller.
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
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.Toast

import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations

import fenbetec.magic.squash.model.request.InputGangguanReq
import fenbetec.magic.squash.model.response.gangguan.GangguanDto
import fenbetec.magic.squash.model.response.gangguan.GarduInfoDto
import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.magic.squash.model.shared.UserRole
import fenbetec.sinergi.notification.response.NotificationDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.model.MultimediaItem
import id.co.fenbetec.majicplus.presenter.AddProblemImpl
import id.co.fenbetec.majicplus.presenter.contract.AddProblemPresenter
import id.co.fenbetec.majicplus.util.Constant
import id.co.fenbetec.majicplus.util.FormatterUtil
import id.co.fenbetec.majicplus.util.NotificationUtil
import id.co.fenbetec.majicplus.util.checkLocationPermission
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.adapter.AdapterMultimedia
import id.co.fenbetec.majicplus.view.contract.AddProblemViewHelper

import io.nlopez.smartlocation.SmartLocation
import io.nlopez.smartlocation.location.providers.LocationManagerProvider

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_add_problem.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener
import lib.fenbetec.fieldservice.util.PrefUtil
import lib.fenbetec.fieldservice.util.checkPermission
import lib.fenbetec.fieldservice.util.hideSoftKeyboard
import lib.fenbetec.fieldservice.util.milisToDateTimeFormat

/**
 * Acts as the view for AddProblemPresenter and as the click listener for buttons, the video popup
 * menu and the multimedia list items.
 */
class AddProblemActivity : AppCompatActivity(), PopupMenu.OnMenuItemClickListener, View.OnClickListener, AddProblemViewHelper, RecyclerViewItemClickListener<MultimediaItem> {


    /**
     * Set to true only by showGangguan. It makes btn_send close instead of add and blocks the
     * location picker. setupToolbar reads it once, after the intent branch in onCreate.
     */
    private var isUpdateProblem = false
    /**
     * The existing problem being shown. closeProblem changes its fields in place before passing it
     * to the presenter.
     */
    private var gangguan: GangguanDto? = null
    /**
     * Computed in showGangguan from the user role and the status. It is also passed to
     * CameraActivity as "is_editable".
     */
    private var editable: Boolean = false
    private var loadingView: View? = null
    /**
     * The selected location. sendProblem requires it for the VENUE role. It is set by
     * showOneLocationLayout, by the location picker result, or by fillLocation when a problem is
     * shown.
     */
    private var gardu: GarduInfoDto? = null
    /**
     * Request codes that tell apart the results arriving in onActivityResult and
     * onRequestPermissionsResult.
     */
    private val REQUEST_LOCATION = 101
    private val REQUEST_PHOTO = 102
    private val REQUEST_VIDEO = 103
    private val REQUEST_STORAGE_PERMISSION = 104
    private val REQUEST_CAMERA_PERMISSION = 105
    private val REQUEST_RECORD_AUDIO_PERMISSION = 105
    private lateinit var presenter: AddProblemPresenter
    private lateinit var adapter: AdapterMultimedia
    /**
     * List index that a returning photo replaces. onClick sets it to the item count when adding,
     * so onActivityResult appends the photo instead.
     */
    private var imagePosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_problem)
        adapter = AdapterMultimedia(this, this)
        recycler_photo.adapter = adapter
        recycler_photo.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycler_photo.setHasFixedSize(false)
        // The stored "profile" value is cast straight to UserDto. For a new report its full name
        // becomes the default reporter.
        val user = PrefUtil.getValue("profile") as UserDto
        txt_reporter.setText(user.fullName)
        hideSoftKeyboard()
        txt_change_location.setOnClickListener(this)
        btn_send.setOnClickListener(this)
        btn_update.setOnClickListener(this)
        img_add_photo.setOnClickListener(this)
        img_add_video.setOnClickListener(this)
        // Shows the current time for a new report. showGangguan later overwrites it with the
        // created or closed date.
        txt_date.text = System.currentTimeMillis().milisToDateTimeFormat()

        presenter = AddProblemImpl(this)
            gangguan = intent.getSerializableExtra(EXTRA_PROBLEM) as GangguanDto?
        val dataNotification : NotificationDto? = intent.getSerializableExtra(NotificationUtil.NOTIFICATION_DATA)as NotificationDto?
        if (gangguan != null){
            // Showing the problem here sets isUpdateProblem before setupToolbar runs below.
            showGangguan(gangguan)
        }else if (dataNotification != null){
            // An unread notification is marked read before the problem it refers to is looked up.
            if (!dataNotification.isReadStatus)
                presenter.ReadNotification(dataNotification.id.toInt())
            presenter.findGangguanDto(dataNotification)
        }
        else
            presenter.getLocations()

        // Runs after the mode branch because the toolbar setup depends on isUpdateProblem.
        setupToolbar()
        setupLocationPicker()
    }

    /**
     * Only users with the VENUE role see the single-location layout.
     */
    private fun setupLocationPicker() {
        val user = PrefUtil.getValue("profile") as UserDto
        val role = user.role
        layout_single_location.visibility = if (role == UserRole.VENUE.name)
            View.VISIBLE else View.GONE
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // A new report gets the back-down indicator. An existing problem shows an empty title
            // instead.
            if (!isUpdateProblem)
                it.setHomeAsUpIndicator(resources.getDrawable(R.drawable.icon_back_down))
            else
                it.title = ""
        }
    }

    /**
     * Passes the current gardu as "extra_selected" so the picker can start from it.
     * onActivityResult reads the choice back under the same key.
     */
    private fun navigateToChooseLocation() {
        val mIntent = Intent(this@AddProblemActivity, SelectLocationActivity::class.java)
        gardu?.let {
            mIntent.putExtra("extra_selected", it)
        }
        startActivityForResult(mIntent, REQUEST_LOCATION)
    }

    /**
     * A new report always starts as OPEN with a null id, which tells the request apart from an
     * update.
     */
    private fun addProblem() {
        sendProblem(GangguanDto.StatusGangguan.OPEN.name, null)
    }

    /**
     * A null imageUrl opens the camera for a new photo. Otherwise the existing photo's URI is
     * passed, so it can be viewed or replaced.
     */
    private fun capturePhoto(imageUrl: String?) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("extra_max_size", Constant.MAX_PHOTO_SIZE)
        intent.putExtra("extra_file_uri", if (imageUrl == null) null else Uri.parse(imageUrl))
        intent.putExtra("is_editable", editable)
        startActivityForResult(intent, REQUEST_PHOTO)
    }

    /**
     * On Android M and later, checks camera, then storage, then audio permission. The first
     * missing one is requested and the method returns. onRequestPermissionsResult calls this again
     * after each grant. Example: if camera and audio are missing, the first call requests camera,
     * the second requests audio, and the third opens the recorder.
     */
    private fun captureVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cameraCheckPermission = checkPermission(this, Manifest.permission.CAMERA)
            if (!cameraCheckPermission) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA_PERMISSION)
                return
            }
            val storageCheckPermission = checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (!storageCheckPermission) {
                requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_STORAGE_PERMISSION)
                return
            }
            val recordAudioCheckPermission = checkPermission(this, Manifest.permission.RECORD_AUDIO)
            if (!recordAudioCheckPermission) {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_RECORD_AUDIO_PERMISSION)
                return
            }
        }
        navigateToVideo()
    }

    /**
     * Closing needs a description. The shown problem is then marked CLOSED with the current time,
     * and its photos and video are replaced by the adapter's contents.
     */
    private fun closeProblem() {
        if (txt_description.text.isBlank()) {
            showErrorMessage(getString(R.string.error_no_description))
        } else {
            gangguan?.let {
                val photos = ArrayList<String>()
                // photoItems holds only the photo items, so the video is not added to the photo
                // list.
                for (img in adapter.photoItems) {
                    photos.add(img.url)
                }
                it.closedDate = System.currentTimeMillis()
                it.description = txt_description.text.toString()
                it.photoUrl = photos
                it.videoUrl = adapter.videoUrl
                it.status = GangguanDto.StatusGangguan.CLOSED.name

                presenter.closeProblem(it)
            }
        }
    }

    /**
     * Rebuilds gardu from the problem's own location fields. sendProblem's location check and
     * request fields then use the problem's location. When gangguan is null, gardu is left
     * unchanged.
     */
    private fun fillLocation() {
        gangguan?.apply {
            gardu = GarduInfoDto(venueId,
                    venueName,
                    garduDistribusiId,
                    garduDistribusiName,
                    subSystemName,
                    garduIndukName,
                    trafoName,
                    penyulangId,
                    penyulangName)
        }

    }

    /**
     * Records low-quality 360p video at 24 fps with size and duration limits, no camera toggle,
     * and the recording time shown.
     */
    private fun navigateToVideo() {
        val captureResolution = PredefinedCaptureConfigurations.CaptureResolution.RES_360P
        val captureQuality = PredefinedCaptureConfigurations.CaptureQuality.LOW

        val builder = CaptureConfiguration.Builder(captureResolution, captureQuality)
        builder.maxFileSize(2)
        builder.maxDuration(15)
        builder.frameRate(24)
        builder.showRecordingTime()
        builder.noCameraToggle()
        // The output name is "VID_" plus the local time to the second.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val outputFileName = "VID_$timeStamp.mp4"
        val configuration = builder.build()

        val intent = Intent(this, VideoCaptureActivity::class.java)
        // These extra keys are read by the capture library. The output file name comes back in the
        // result under the same key.
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration)
        intent.putExtra("com.jmolsmobile.extraoutputfilename", outputFileName)
        startActivityForResult(intent, REQUEST_VIDEO)
    }

    /**
     * Checks for a player app before starting. With none installed, the user sees an error instead
     * of the activity failing to start.
     */
    private fun playVideo(path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(path)
        intent.setDataAndType(uri, "video/mp4")
        if (intent.resolveActivity(packageManager) != null)
            startActivity(intent)
        else
            showErrorMessage(getString(R.string.error_no_video_player))
    }

    /**
     * Validation stops at the first failure, checked in order: location (only for VENUE users),
     * reporter, then title. The status and id come from the caller: OPEN and null for a new
     * report, the spinner status and problem id for an update.
     */
    private fun sendProblem(status: String, id: Int?) {
        var messageId: Int? = null

        if (gardu == null && (PrefUtil.getValue("profile") as UserDto).role == UserRole.VENUE.name) {
            messageId = R.string.error_empty_location
        } else if (txt_reporter.text.isBlank()) {
            messageId = R.string.error_empty_reporter
        } else if (txt_title.text.isBlank()) {
            messageId = R.string.error_empty_title
        }

        messageId?.let {
            showErrorMessage(getString(it))
        }

        if (messageId == null) {
            // If checkLocationPermission returns false, nothing is sent and no message is shown
            // here.
            if (checkLocationPermission()) {
                val video = adapter.videoUrl
                val img = adapter.photoItems
                val photo = ArrayList<String>()
                for (url in img) {
                    photo.add(url.url)
                }
                // The overlay stays until the single location fix answers. It is hidden first in
                // the callback, whether or not a location arrived.
                showLoading()
                SmartLocation.with(this)
                        .location(LocationManagerProvider())
                        .oneFix()
                        .start { location ->
                            hideLoading()
                            if (location != null) {
                                val reporter = txt_reporter.text.toString()
                                val venueId = gardu?.venueId
                                val venueName = gardu?.venueName
                                val garduDistId = gardu?.garduDistribusiId
                                val garduDistName = gardu?.garduDistribusiName
                                val penyulangId = gardu?.penyulangId
                                val penyulangName = gardu?.penyulang
                                // Converting through toString keeps the printed decimal digits.
                                // For example, 0.1 stays 0.1, whereas BigDecimal(0.1) would hold
                                // the double's long binary expansion.
                                var latitude = BigDecimal(location.latitude.toString())
                                var longitude = BigDecimal(location.longitude.toString())
                                val title = txt_title.text.toString()
                                val description = txt_description.text.toString()

                                val data = InputGangguanReq(
                                        id,
                                        reporter,
                                        venueId,
                                        venueName,
                                        garduDistId,
                                        garduDistName,
                                        penyulangId,
                                        penyulangName,
                                        latitude,
                                        longitude,
                                        status,
                                        title,
                                        description,
                                        photo,
                                        video
                                )

                                presenter.sendProblem(data)

                            } else {
                                showErrorMessage(getString(R.string.error_fail_retrieve_location))
                            }
                        }
            }
        }
    }

    /**
     * An update needs at least one photo. The status is mapped back from the spinner's localized
     * text, then the normal sendProblem validation runs.
     */
    private fun updateProblem() {

        if (adapter.photoItems.isNotEmpty()) {
            val problem = gangguan
            if (problem != null) {
                val status = FormatterUtil.stringToProblemStatus(this@AddProblemActivity, spinner_status.selectedItem as String)
                sendProblem(status, problem.id)
            }

        } else {
            showErrorMessage(getString(R.string.error_no_photo))
        }
    }

    /**
     * Anchors the play/change menu to the list. The choice arrives in onMenuItemClick.
     */
    private fun videoFileClicked(view: View) {
        val popupMenu = PopupMenu(this@AddProblemActivity, view)
        popupMenu.menuInflater.inflate(R.menu.menu_video, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(this)
        popupMenu.show()
    }


    /**
     * Shows the message through the shared helper, attached to the coordinator layout.
     */
    override fun showErrorMessage(message: String) {
        showErrorMessage(coordinator, message)
    }

    /**
     * Inflates a new full-size overlay on each call and keeps only the latest one, which
     * hideLoading removes from its parent.
     */
    override fun showLoading() {
        loadingView = layoutInflater.inflate(R.layout.view_loading, null)
        loadingView?.let {
            it.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            coordinator.addView(loadingView)
        }
    }

    override fun hideLoading() {
        (loadingView?.parent as ViewGroup).removeView(loadingView)
    }

    /**
     * The presenter found exactly one location, so it is preselected and the change link is
     * hidden.
     */
    override fun showOneLocationLayout(location: GarduInfoDto) {
        gardu = location
        showLocation()
        txt_change_location.visibility = View.GONE
    }

    /**
     * Several locations are available, so the user must pick one. The detail block stays hidden
     * until then.
     */
    override fun showManyLocationLayout() {
        txt_change_location.text = getText(R.string.action_choose_location)
        txt_change_location.visibility = View.VISIBLE
        layout_selectable_location.visibility = View.GONE
        line5.visibility = View.VISIBLE
    }

    override fun showNoLocation() {
        //Do nothing
    }

    /**
     * Does nothing while gardu is null. Choosing a location also resets the title to the formatted
     * venue name and enables sending.
     */
    private fun showLocation() {
        gardu?.let {
            txt_date.text = System.currentTimeMillis().milisToDateTimeFormat()
            txt_location.text = it.garduInduk
            txt_venue.text = it.venueName
            txt_subsystem.text = it.subSystem
            txt_gardu_induk.text = it.garduInduk
            txt_trafo.text = it.trafo
            txt_penyulang.text = it.penyulang
            txt_title.setText(getString(R.string.format_problem_title, it.venueName))
            btn_send.text = getString(R.string.action_send)
            btn_send.isEnabled = true
            txt_change_location.text = getString(R.string.action_change_location)
            layout_selectable_location.visibility = View.VISIBLE
            line5.visibility = View.GONE
        }

    }

    /**
     * Switches the screen to update mode and fills it from the problem. Photos are added as type 1
     * and the video as type 2, matching the type check in itemClick.
     */
    override fun showGangguan(gangguan: GangguanDto?) {
        isUpdateProblem = true
        this.gangguan = gangguan
        fillLocation()
        gangguan?.let {
            txt_location.text = it.garduIndukName
            txt_venue.text = it.venueName
            txt_subsystem.text = it.subSystemName
            txt_gardu_induk.text = it.garduIndukName
            txt_trafo.text = it.trafoName
            txt_penyulang.text = it.penyulangName
            txt_title.setText(it.title)
            txt_reporter.setText(it.namaPelapor)
            txt_description.setText(it.description)

            txt_change_location.visibility = View.GONE
            btn_send.text = getString(R.string.action_finish)
            // Clears the list before refilling, so showing a problem again does not duplicate its
            // media.
            adapter.items.clear()
            it.photoUrl?.let {
                for (url in it) {
                    adapter.addItem(MultimediaItem(1, url))
                }
                // The add-photo button stays visible only while fewer than MAX_PHOTO photos are
                // present.
                img_add_photo.visibility =
                        if (adapter.photoItems.size < Constant.MAX_PHOTO)
                            View.VISIBLE
                        else
                            View.GONE
            }
            it.videoUrl?.let {
                adapter.items.add(MultimediaItem(2, it))
                img_add_video.visibility = View.GONE
            }

            // A problem that is not closed may take any status except CLOSED, in localized form. A
            // closed problem gets only the close label.
            val status = ArrayList<String>()
            if (it.status != GangguanDto.StatusGangguan.CLOSED.name) {
                txt_date.text = it.createdDate?.let { it.milisToDateTimeFormat() } ?: ""
                btn_send.isEnabled = true
                btn_update.visibility = View.VISIBLE
                txt_reporter.isEnabled = true
                txt_title.isEnabled = true
                recycler_photo.isEnabled = true
                for (state in GangguanDto.StatusGangguan.values()) {
                    if (state != GangguanDto.StatusGangguan.CLOSED) {
                        status.add(FormatterUtil.problemStatusToString(this@AddProblemActivity, state.name))
                    }
                }
                val position = status.indexOf(FormatterUtil.problemStatusToString(this@AddProblemActivity, it.status))
                if (position > -1)
                    spinner_status.setSelection(position)
            } else {
                status.add(getString(R.string.msg_status_close))
                txt_date.text = it.closedDate?.let { it.milisToDateTimeFormat() } ?: ""
                btn_send.isEnabled = false
                line2.visibility = View.GONE
                layout_button.visibility = View.GONE
                img_add_photo.visibility = View.GONE
            }
            val adapter = ArrayAdapter(this@AddProblemActivity, android.R.layout.simple_spinner_item, status)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner_status.adapter = adapter
            // The selection is applied again once the new spinner adapter is attached.
            spinner_status.setSelection(status.indexOf(FormatterUtil.problemStatusToString(this, it.status)))
            layout_status.visibility = View.VISIBLE

            //Editable

            val user = PrefUtil.getValue("profile") as UserDto
            val userRole = user.role

            // Editing is allowed only for the six listed roles, and only while the problem is not
            // closed. This overrides the enabled states set above.
            editable = (userRole == UserRole.VENUE.name ||
                    userRole == UserRole.UP2D.name ||
                    userRole == UserRole.UP2B.name ||
                    userRole == UserRole.UP3B.name ||
                    userRole == UserRole.UPK.name ||
                    userRole == UserRole.TRANSMISI.name) &&
                    it.status != GangguanDto.StatusGangguan.CLOSED.name
            txt_reporter.isEnabled = editable
            txt_title.isEnabled = editable
            recycler_photo.isEnabled = editable
            img_add_photo.isEnabled = editable
            img_add_video.isEnabled = editable
            txt_description.isEnabled = editable
            spinner_status.isEnabled = editable
            line2.visibility = if (editable) View.VISIBLE else View.GONE
            // The button row always follows line2's visibility.
            layout_button.visibility = line2.visibility
            // The location block is hidden for the five listed roles and shown for VENUE and any
            // other role.
            layout_selectable_location.visibility =
                    if (userRole == UserRole.UP2D.name ||
                            userRole == UserRole.UP2B.name ||
                            userRole == UserRole.UP3B.name ||
                            userRole == UserRole.UPK.name ||
                            userRole == UserRole.TRANSMISI.name) View.GONE else View.VISIBLE
            line5.visibility = View.GONE
        }

    }

    /**
     * Returns the saved problem under EXTRA_PROBLEM with RESULT_OK, then closes the screen.
     */
    override fun showSubmitSuccess(gangguan: GangguanDto) {
        Toast.makeText(this, R.string.msg_success, Toast.LENGTH_SHORT).show()
        val intent = Intent()
        intent.putExtra(EXTRA_PROBLEM, gangguan)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Handles three results: a picked location, a captured photo and a recorded video. Cancelled
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_LOCATION && resultCode == Activity.RESULT_OK) {
            data?.let {
                (it.getSerializableExtra("extra_selected") as GarduInfoDto?)?.let { gardu ->
                    this@AddProblemActivity.gardu = gardu
                    showLocation()
                }
            }
        } else if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK) {
            data?.let { it1 ->
                it1.data?.let {
                    // Only the path part of the returned URI is stored as the photo's URL.
                    val path = it.path
                    path?.let {
                        val item = MultimediaItem(1, it)
                        // A position inside the list replaces that photo, otherwise the photo is appended
                        if (imagePosition < adapter.itemCount) {
                            adapter.setItem(imagePosition, item)
                        } else {
                            adapter.addItem(item)
                            // Only appending changes the photo count, so only that branch
                            // refreshes the buttons.
                            updateButtonVisibility()
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {
            data?.let {
                it.getStringExtra("com.jmolsmobile.extraoutputfilename")?.let { path ->
                    adapter.addVideoThumbnail(path)
                    updateButtonVisibility()
                }
            }
        }
    }

    /**
     * Any first grant re-enters captureVideo unless the code is REQUEST_PHOTO, which moves the
     * permission chain on. A denial does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode != REQUEST_PHOTO) {
                captureVideo()
            }
        }
    }

    override fun onClick(view: View?) {
        // The location can be changed only for new reports. For an existing problem, btn_send
        // closes it instead of adding a report.
        if (view?.id == txt_change_location.id) {
            if (!isUpdateProblem)
                navigateToChooseLocation()
        } else if (view?.id == btn_send.id) {
            if (!isUpdateProblem)
                addProblem()
            else
                closeProblem()
        } else if (view?.id == btn_update.id) {
            updateProblem()
        }
        else if (view?.id == img_add_video.id) {
            captureVideo()
        } else if (view?.id == img_add_photo.id) {
            // Pointing past the last item makes the returning photo append.
            imagePosition = adapter.items.size
            capturePhoto(null)
        }
    }

    /**
     * Plays the current video or records a replacement. It always returns true, consuming the
     * click.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_play) {
            val path = adapter.videoUrl
            path?.let {
                playVideo(it)
            }
        } else if (item?.itemId == R.id.action_change) {
            captureVideo()
        }
        return true
    }

    /**
     * The delete button removes the item and refreshes the buttons. A type 2 item opens the video
     * menu, and any other item reopens the camera on that photo for replacement.
     */
    override fun itemClick(position: Int, item: MultimediaItem?, viewId: Int) {
        if (viewId == R.id.iv_delete_photo) {
            adapter.deleteItems(position)
            updateButtonVisibility()
        } else {
            if (item != null && item.tipe == 2) {
                videoFileClicked(recycler_photo)
            } else {
                imagePosition = position
                capturePhoto(item?.url)
            }
        }
    }

    /**
     * Allows adding photos up to MAX_PHOTO, and adding a video only while none is attached.
     */
    private fun updateButtonVisibility() {
        img_add_photo.visibility = if (adapter.photoItems.size < Constant.MAX_PHOTO)
            View.VISIBLE
        else
            View.GONE

        img_add_video.visibility = if (adapter.videoUrl == null)
            View.VISIBLE
        else
            View.GONE

    }

    /**
     * Normal back applies unless the screen came from a notification without "extra_notification"
     * set to true. In that case MainActivity is started with the stack above it cleared, so back
     * leads to the main screen.
     */
    override fun onBackPressed() {
        if (!intent.hasExtra(NotificationUtil.NOTIFICATION_DATA) or intent.getBooleanExtra("extra_notification", false))
            super.onBackPressed()
        else {
            startActivity(Intent(this, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
            finish()
        }
    }

    /**
     * The toolbar's up arrow follows the same rules as the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        /**
         * The same key carries the incoming problem and the problem returned on success.
         */
        const val EXTRA_PROBLEM = "extra_problem"
    }
}

/*
 * Drives the screen that submits a new problem report or closes an existing one. sendProblem and
 * closeProblem load a photo list and a video path into shared fields, and sendProblemRequest keeps
 * the entries that are already web URLs. It then uploads a local video first and local images one
 * at a time, and each upload result re-enters the chain through uploadImageResponse. When no local
 * file is left, the collected URLs are written into either inputGangguanReq or gangguanDto and
 * sent by the matching request. Handlers registered in init report every outcome to viewHelper,
 * and lifecycle callbacks attach and detach the requests' views. The fields hold one submission's
 * progress, so a second call before the chain ends overwrites them.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message
import android.util.Patterns

import fenbetec.magic.squash.model.request.InputGangguanReq
import fenbetec.magic.squash.model.response.gangguan.GangguanDto
import fenbetec.magic.squash.model.response.gangguan.GarduInfoDto
import fenbetec.sinergi.notification.response.NotificationDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.response.UploadImageDto
import id.co.fenbetec.majicplus.network.service.FindGangguanByIdRequest
import id.co.fenbetec.majicplus.network.service.GarduInfoRequest
import id.co.fenbetec.majicplus.network.service.ReadNotificationRequest
import id.co.fenbetec.majicplus.network.service.SendProblemRequest
import id.co.fenbetec.majicplus.network.service.UpdateProblemRequest
import id.co.fenbetec.majicplus.network.service.UploadImageRequest
import id.co.fenbetec.majicplus.presenter.contract.AddProblemPresenter
import id.co.fenbetec.majicplus.view.contract.AddProblemViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class AddProblemImpl(private val viewHelper: AddProblemViewHelper)
    : LifecycleObserver, AddProblemPresenter {

    // region request
    private val garduInfoRequest = GarduInfoRequest()
    /**
     * Handles both image and video uploads; uploadType tells its handler which kind just finished.
     */
    private val uploadImageRequest = UploadImageRequest()
    private val submitProblemRequest = SendProblemRequest()
    /**
     * Shares the problemResponse handler with the submit request, so the view cannot tell a close
     * from a new submission by the callback alone.
     */
    private val updateProblemRequest = UpdateProblemRequest()
    private val findGangguanRequest = FindGangguanByIdRequest()
    private val readNotificationRequest = ReadNotificationRequest()
    // endregion
    private var isCloseProblem = false
    /**
     * Queue of local paths still to upload; the head is uploaded next and removed only after its
     * upload succeeds.
     */
    private var images = ArrayList<String>()
    /**
     * Remote URLs gathered so far; at submit time this list replaces the target's photoUrl.
     */
    private var sentImages = ArrayList<String>()
    private var videoUrl: String? = null
    private var uploadType = 0 // 1 = image, 2 = video
    private var inputGangguanReq: InputGangguanReq = InputGangguanReq()
    private var gangguanDto: GangguanDto = GangguanDto()

    init {
        garduInfoRequest.addHandlerResponse(retrieveLocationResponse())
        submitProblemRequest.addHandlerResponse(problemResponse())
        updateProblemRequest.addHandlerResponse(problemResponse())
        uploadImageRequest.addHandlerResponse(uploadImageResponse())
        findGangguanRequest.addHandlerResponse(findGangguanResponse())

        // Views are attached only through the lifecycle callbacks below, so for a viewHelper that
        // is not a LifecycleOwner this class never calls addView.
        if (viewHelper is LifecycleOwner) {
            viewHelper.lifecycle.addObserver(this)
        }
    }

    override fun closeProblem(gangguan: GangguanDto) {
        gangguanDto = gangguan
        // A copy is taken because the upload chain removes entries from images as they are
        // uploaded.
        images = ArrayList(gangguanDto.photoUrl)
        videoUrl = gangguanDto.videoUrl
        isCloseProblem = true
        sendProblemRequest()
    }

    override fun ReadNotification(id: Int) {
        readNotificationRequest.callApi(id, "Network Error")
    }

    override fun findGangguanDto(notificationDto: NotificationDto) {
        val message = notificationDto.message
        if (message != null) {
            viewHelper.showLoading()
            // The id must arrive as a Double, as numbers parsed from JSON often do, and it is
            // truncated; for example, 42.0 becomes 42.
            findGangguanRequest.callApi((message.data as Double).toInt(), "Network Error")
        }
    }

    override fun getLocations() {
        viewHelper.showLoading()
        garduInfoRequest.requestApi("Network Error")
    }

    /**
     * Bound to ON_CREATE despite its name; it is paired with onStop, which runs on ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onStart() {
        garduInfoRequest.addView()
        submitProblemRequest.addView()
        updateProblemRequest.addView()
        uploadImageRequest.addView()
        findGangguanRequest.addView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onStop() {
        garduInfoRequest.removeView()
        submitProblemRequest.removeView()
        updateProblemRequest.removeView()
        uploadImageRequest.removeView()
        findGangguanRequest.removeView()
    }

    override fun sendProblem(inputGangguanReq: InputGangguanReq) {
        this.inputGangguanReq = inputGangguanReq
        images = ArrayList(inputGangguanReq.photoUrl)
        videoUrl = inputGangguanReq.videoUrl
        isCloseProblem = false
        sendProblemRequest()
    }

    /**
     * For example, with three photos of which one is a web URL, sentImages receives that URL and
     * images keeps the two local paths for upload.
     */
    fun sendProblemRequest() {
        sentImages = ArrayList()
        images.forEach {
            if (Patterns.WEB_URL.matcher(it).matches()) {
                sentImages.add(it)
            }

        }
        sentImages.forEach {
            if (images.contains(it)) {
                images.remove(it)
            }
        }
        // Loading stays visible across the whole upload chain and is hidden only by a submit
        // result or an upload failure.
        viewHelper.showLoading()
        // The video is uploaded only when it is a local path; a null value or a web URL skips
        // straight to the images.
        if (videoUrl != null && !Patterns.WEB_URL.matcher(videoUrl).matches()) {
            uploadType = 2
            uploadVideo()
        } else if (images.size > 0) {
            uploadType = 1
            uploadImage()
        } else {
            // With nothing left to upload, the chain ends here and the request is submitted at
            // once.
            if (isCloseProblem) {
                submitCloseProblem()
            } else {
                submitUpdateProblem()
            }
        }
    }

    fun submitCloseProblem() {
        gangguanDto.photoUrl = sentImages
        updateProblemRequest.updateProblemStatus(gangguanDto, "Network Error")
    }

    /**
     * Sends through SendProblemRequest, and both sendProblem and updateProblem end up here.
     */
    fun submitUpdateProblem() {
        inputGangguanReq.photoUrl = sentImages
        submitProblemRequest.sendProblem(inputGangguanReq, "Network Error")
    }

    override fun updateProblem(inputGangguanReq: InputGangguanReq) {
        sendProblem(inputGangguanReq)
    }

    override fun uploadImage() {
        // Both call sites check that images is non-empty before calling, so index 0 exists.
        uploadImageRequest.uploadImage(images[0])
    }

    override fun uploadVideo() {
        videoUrl?.let {
            uploadImageRequest.uploadVideo(it)
        }
    }

    /**
     * Receives results from both the submit and the update request and ends the loading started in
     * sendProblemRequest.
     */
    inner class problemResponse : HandlerResponse<BaseResponse<GangguanDto>>() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewHelper.hideLoading()
            if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
                val response = msg.obj as BaseResponse<GangguanDto>
                viewHelper.showSubmitSuccess(response.data)
            } else {
                viewHelper.showErrorMessage((msg.obj as Throwable).message ?: "Network Error")
            }
        }
    }

    inner class findGangguanResponse : HandlerResponse<BaseResponse<GangguanDto>>() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewHelper.hideLoading()
            if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
                viewHelper.showGangguan((msg.obj as BaseResponse<GangguanDto>).data)
            } else {
                viewHelper.showErrorMessage((msg.obj as Throwable).message ?: "Network Error")
            }
        }
    }

    /**
     * Advances the upload chain. For example, one local video and two local images lead to three
     * uploads and then one submit.
     */
    inner class uploadImageResponse : HandlerResponse<UploadImageDto>() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
                val dto = msg.obj as UploadImageDto
                when {
                    // A video result goes to the target chosen by isCloseProblem; the videoUrl
                    // field itself keeps the local path.
                    uploadType == 2 && isCloseProblem -> gangguanDto.videoUrl = dto.fileDownloadUri.orEmpty()
                    uploadType == 2 -> inputGangguanReq.videoUrl = dto.fileDownloadUri.orEmpty()
                    else -> {
                        sentImages.add(dto.fileDownloadUri.orEmpty())
                        images.removeAt(0)
                    }
                }
                if (images.size > 0) {
                    uploadType = 1
                    // uploadType is reset to 1 because a video upload may have just finished.
                    uploadImage()
                } else {
                    if (isCloseProblem) {
                        submitCloseProblem()
                    } else {
                        submitUpdateProblem()
                    }
                }
            } else {

                // On failure the chain stops: the failed path stays at the head of images and
                // nothing is submitted.
                viewHelper.hideLoading()
                viewHelper.showErrorMessage((msg.obj as Throwable).message ?: "Network Error")
            }
        }
    }

    inner class retrieveLocationResponse : HandlerResponse<BaseResponse<ArrayList<GarduInfoDto>>>() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            viewHelper.hideLoading()
            if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
                val result = (msg.obj as BaseResponse<ArrayList<GarduInfoDto>>).data
                // Picks the layout by count: more than one location, exactly one (passed to the
                // view), or none.
                if (result.size > 1) {
                    viewHelper.showManyLocationLayout()
                } else if (result.size == 1) {
                    viewHelper.showOneLocationLayout(result[0])
                } else {
                    viewHelper.showNoLocation()
                }
            } else {
                viewHelper.showErrorMessage((msg.obj as Throwable).message ?: "Unknown error")
            }
        }
    }
}

/*
 * Presenter for venue reports that fetches one for display and saves an edited one after uploading
 * its local media. The upload chain runs in the inner handler: the video first if it is local,
 * then each photo from the front of images, then submitReportData. Fetch and update replies come
 * back to this object's handleMessage, which tells them apart by arg2. The upload steps share
 * laporanVenueReq, images, sentImages and uploadType, and requestEntryReportVenue must fill
 * laporanVenueReq before any upload reply arrives.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message
import android.util.Patterns

import fenbetec.magic.squash.model.request.LaporanVenueReq
import fenbetec.magic.squash.model.response.laporan.venue.LaporanVenueDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.response.UploadImageDto
import id.co.fenbetec.majicplus.network.service.GetEntryReportVenueRequest
import id.co.fenbetec.majicplus.network.service.UpdateVenueReportRequest
import id.co.fenbetec.majicplus.network.service.UploadImageRequest
import id.co.fenbetec.majicplus.presenter.contract.IEntryReportVenuePresenter
import id.co.fenbetec.majicplus.util.ApiType
import id.co.fenbetec.majicplus.view.contract.EntryReportVenueViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class EntryReportVenuePresenterImpl (val viewHelper: EntryReportVenueViewHelper) : HandlerResponse<BaseResponse<LaporanVenueDto>>(), LifecycleObserver,
    IEntryReportVenuePresenter {

    private val getEntryRequest = GetEntryReportVenueRequest()
    private val uploadImageRequest = UploadImageRequest()
    private val requestUpdate = UpdateVenueReportRequest()
    private lateinit var laporanVenueReq: LaporanVenueReq

    /**
     * Pending local photo paths; index 0 is always the one being uploaded.
     */
    private var images = arrayListOf<String>()
    /**
     * Remote photo URLs collected for submission: the ones already remote first, then the uploaded
     * ones in order.
     */
    private var sentImages = arrayListOf<String>()
    /**
     * Chooses the target of an upload reply: 2 sets videoUrl, and any other value appends a photo
     * URL.
     */
    private var uploadType = 0 // 1 image, 2 video

    init {
        getEntryRequest.addHandlerResponse(this)
        requestUpdate.addHandlerResponse(this)

        // Keeps upload replies apart from fetch and update replies, which share the handler below.
        uploadImageRequest.addHandlerResponse(uploadImageResponse())

        // Lifecycle hooks only run for view helpers that are LifecycleOwners.
        if(viewHelper is LifecycleOwner)
            viewHelper.lifecycle.addObserver(this)
    }

    inner class uploadImageResponse : HandlerResponse<UploadImageDto>() {
        /**
         * Each successful reply records the URL and then either uploads the next photo or submits.
         * A failure hides loading and ends the chain, and no update is sent.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
                val data = msg.obj as UploadImageDto

                if (uploadType == 2) {
                    laporanVenueReq.videoUrl = data.fileDownloadUri.orEmpty()
                } else {
                    sentImages.add(data.fileDownloadUri.orEmpty())
                    // Pops the finished photo so that uploadImage picks the next one.
                    images.removeAt(0)
                }

                if (images.size > 0) {
                    // Resets the type after a video reply, which set it to 2.
                    uploadType = 1
                    uploadImage()
                } else {
                    submitReportData()
                }

            } else {
                viewHelper.hideLoading()
                viewHelper.finishJobFailed((msg.obj as Throwable).message ?: "Network Error")
            }
        }
    }

    override fun getEntryReportData(id: Int, error: String) {
        viewHelper.showLoading()
        getEntryRequest.getEntryReportVenue(id, error)
    }

    /**
     * A success on GET_ENTRY_REPORT_VENUE_REQUEST shows the LaporanVenueDto, and a success with
     * any other arg2 is taken as the update completing. A failure reports the Throwable message,
     * or "Unknown error".
     */
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        msg?.run {
            if (arg1 == BaseRequest.RESULT_SUCCESS) {
                when (arg2) {
                    ApiType.GET_ENTRY_REPORT_VENUE_REQUEST -> {
                        obj?.run {
                            if (this is BaseResponse<*>) {
                                this.data?.run {
                                    when (this) {
                                        is LaporanVenueDto -> {
                                            viewHelper.hideLoading()
                                            viewHelper.showData(this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else -> {
                        viewHelper.finishJobSuccess()
                    }
                }
            } else if (obj is Throwable) {
                viewHelper.finishJobFailed((obj as Throwable).message ?: "Network Error")
            } else {
                viewHelper.finishJobFailed("Unknown error")
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart() {
        getEntryRequest.addView()

        requestUpdate.addView()

        uploadImageRequest.addView()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop() {
        getEntryRequest.removeView()

        requestUpdate.removeView()

        uploadImageRequest.removeView()
    }

    /**
     * Splits the payload photos with Patterns.WEB_URL: matching entries are already remote and go
     * straight to sentImages, and the rest stay in images to upload.
     */
    override fun requestEntryReportVenue(payload: LaporanVenueReq, error: String) {
        laporanVenueReq = payload

        val photoUrl: MutableList<String> = laporanVenueReq.photoUrl

        images = arrayListOf<String>().apply { addAll(photoUrl) }
        sentImages = arrayListOf()

        images.forEach {
            if (Patterns.WEB_URL.matcher(it).matches()) {
                sentImages.add(it)
            }
        }

        // Removes the remote entries from images so that only local files remain queued.
        sentImages.forEach {
            if (images.contains(it)) {
                images.remove(it)
            }
        }

        val videoUrl = payload.videoUrl

        viewHelper.showLoading()

        // A video that is set and not a web URL uploads first, then local photos, and with nothing
        // local the report is submitted directly.
        when {
            videoUrl != null && !Patterns.WEB_URL.matcher(videoUrl).matches() -> {
                uploadType = 2
                uploadVideo()
            }
            images.size > 0 -> {
                uploadType = 1
                uploadImage()
            }
            else -> {
                submitReportData()
            }
        }
    }

    /**
     * Only the head uploads here; the reply handler advances the queue.
     */
    fun uploadImage() {
        uploadImageRequest.uploadImage(images[0])
    }

    private fun uploadVideo() {
        val videoUrl = laporanVenueReq.videoUrl
        uploadImageRequest.uploadVideo(videoUrl)
    }

    fun submitReportData() {
        // Puts the remote URLs in place of photoUrl so that no local paths are sent in the update.
        laporanVenueReq.apply { photoUrl = sentImages }
        requestUpdate.updateVenueReport(laporanVenueReq, "Network Error")
    }
}

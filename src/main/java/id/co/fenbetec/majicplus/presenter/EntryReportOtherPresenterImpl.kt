/*
 * Presenter that loads an "other" report for display and submits an edited one, uploading its
 * local video and photos first. Entry data and the update reply arrive in this object's
 * handleMessage, while upload replies arrive in the inner handler, which chains uploads one at a
 * time and finally calls submitReportData. The upload steps share laporanOtherReq, images,
 * sentImages and uploadType, and requestEntryReportOther must set laporanOtherReq before any
 * upload reply comes in. The three requests get addView on ON_START and removeView on ON_STOP, but
 * only when the view helper is a LifecycleOwner.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message
import android.util.Patterns

import fenbetec.magic.squash.model.request.LaporanLainReq
import fenbetec.magic.squash.model.response.laporan.lain.LaporanLainDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.response.UploadImageDto
import id.co.fenbetec.majicplus.network.service.GetEntryReportOtherRequest
import id.co.fenbetec.majicplus.network.service.UpdateOtherReportRequest
import id.co.fenbetec.majicplus.network.service.UploadImageRequest
import id.co.fenbetec.majicplus.presenter.contract.IEntryReportOtherPresenter
import id.co.fenbetec.majicplus.util.ApiType
import id.co.fenbetec.majicplus.view.contract.EntryReportOtherViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class EntryReportOtherPresenterImpl (val viewHelper: EntryReportOtherViewHelper) : HandlerResponse<BaseResponse<LaporanLainDto>>(), LifecycleObserver,
    IEntryReportOtherPresenter {
    private val getEntryRequest = GetEntryReportOtherRequest()
    private val requestUpdate = UpdateOtherReportRequest()
    private val uploadImageRequest = UploadImageRequest()
    private lateinit var laporanOtherReq: LaporanLainReq

    /**
     * Local paths still waiting to upload; the head element is the one currently in flight.
     */
    private var images = arrayListOf<String>()
    /**
     * Remote URLs for the final photoUrl: the ones that were already remote come first, then each
     * uploaded URL is appended in upload order.
     */
    private var sentImages = arrayListOf<String>()
    /**
     * Decides what an upload reply fills: 2 writes videoUrl, and any other value appends to
     * sentImages.
     */
    private var uploadType = 0 // 1 image, 2 video

    init {
        // Both requests reply to this object's handleMessage, which tells them apart by arg2.
        getEntryRequest.addHandlerResponse(this)
        requestUpdate.addHandlerResponse(this)

        // Upload replies go to their own handler so they drive the upload chain rather than the
        // handler below.
        uploadImageRequest.addHandlerResponse(uploadImageResponse())

        // If the view helper is not a LifecycleOwner, onStart and onStop are never called by a
        // lifecycle.
        if(viewHelper is LifecycleOwner)
            viewHelper.lifecycle.addObserver(this)

    }

    /**
     * Runs once per finished upload and starts the next step. Example: a local video with photos
     * [a, b] goes video reply, then upload a, then a's reply queues b, then b's reply empties
     * images and submits.
     */
    inner class uploadImageResponse : HandlerResponse<UploadImageDto>() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)

            if (msg != null && msg.arg1 == BaseRequest.RESULT_SUCCESS) {
                val data = msg.obj as UploadImageDto

                if (uploadType == 2) {
                    laporanOtherReq.videoUrl = data.fileDownloadUri.orEmpty()
                } else {
                    sentImages.add(data.fileDownloadUri.orEmpty())
                    // Drops the file just uploaded so that images[0] is the next pending one.
                    images.removeAt(0)
                }

                if (images.size > 0) {
                    // A video reply leaves uploadType at 2, so it must be reset before the image
                    // uploads.
                    uploadType = 1
                    uploadImage()
                } else {
                    submitReportData()
                }

            } else {
                viewHelper.hideLoading()
                viewHelper.finishJobFailed((msg?.obj as Throwable).message ?: "Network Error")
            }
        }
    }

    override fun getEntryReportData(id: Int, error: String) {
        viewHelper.showLoading()
        getEntryRequest.getEntryReportOther(id, error)
    }



    /**
     * A success whose arg2 is GET_ENTRY_REPORT_OTHER_REQUEST shows the LaporanLainDto, and a
     * success with any other arg2 counts as the update finishing. A failure reports the
     * Throwable's message, or "Unknown error" when obj is not a Throwable.
     */
    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        msg?.run {
            if (arg1 == BaseRequest.RESULT_SUCCESS) {
                when (arg2) {
                    ApiType.GET_ENTRY_REPORT_OTHER_REQUEST -> {
                        obj?.run {
                            if (this is BaseResponse<*>) {
                                this.data?.run {
                                    when (this) {
                                        is LaporanLainDto -> {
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

    override fun requestEntryReportOther(payload: LaporanLainReq, error: String) {
        viewHelper.showLoading()
        laporanOtherReq = payload

        val photoUrl: MutableList<String> = laporanOtherReq.photoUrl

        images = arrayListOf<String>().apply { addAll(photoUrl) }
        sentImages = arrayListOf()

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

         val videoUrl = payload.videoUrl

            viewHelper.showLoading()

            // The video uploads first only when it is set and not already a web URL. Otherwise
            // images upload, and with nothing local the report is submitted at once.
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

    private fun uploadVideo() {
        val videoUrl = laporanOtherReq.videoUrl
        uploadImageRequest.uploadVideo(videoUrl)
    }

    /**
     * Sends only the head of the queue; the reply handler starts the next one.
     */
    fun uploadImage() {
        uploadImageRequest.uploadImage(images[0])
    }

    fun submitReportData() {
        // Swaps photoUrl for the collected remote URLs so that the update carries no local paths.
        laporanOtherReq.apply { photoUrl = sentImages }
        requestUpdate.updateOtherReport(laporanOtherReq, "Network Error")
    }
}

/*
 * Fetches one APD report entry and submits its update, uploading local media first.
 * requestEntryReportApd splits the photoUrl list into entries that already match a web URL
 * (sentImages) and local ones (images). A local video is uploaded first, then the images one at a
 * time through the inner handler. Each uploaded address is appended to sentImages, and once images
 * is empty submitReportData sends the payload. The main handleMessage serves both the fetch and
 * the update and tells them apart by arg2. laporanApdReq, images, sentImages and uploadType are
 * shared across the upload chain, so a new submission before the chain finishes overwrites them.
 */
package id.co.fenbetec.majicplus.presenter

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Message
import android.util.Patterns

import fenbetec.magic.squash.model.request.LaporanAPDReq
import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto

import lib.fenbetec.fieldservice.network.BaseResponse
import id.co.fenbetec.majicplus.model.response.UploadImageDto
import id.co.fenbetec.majicplus.network.service.GetEntryReportApdRequest
import id.co.fenbetec.majicplus.network.service.UpdateApdReportRequest
import id.co.fenbetec.majicplus.network.service.UploadImageRequest
import id.co.fenbetec.majicplus.presenter.contract.IEntryReportApdPresenter
import id.co.fenbetec.majicplus.util.ApiType
import id.co.fenbetec.majicplus.view.contract.EntryReportApdViewHelper

import lib.fenbetec.fieldservice.network.BaseRequest
import lib.fenbetec.fieldservice.network.HandlerResponse

class EntryReportApdPresenterImpl(val viewHelper: EntryReportApdViewHelper) : HandlerResponse<BaseResponse<LaporanAPDDto>>(),LifecycleObserver,IEntryReportApdPresenter {
    private val getEntryRequest = GetEntryReportApdRequest()
    private val requestUpdate = UpdateApdReportRequest()
    private val uploadImageRequest = UploadImageRequest()
    /**
     * Set only by requestEntryReportApd; calling uploadImage or submitReportData before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var laporanApdReq: LaporanAPDReq
    private var images: ArrayList<String> = ArrayList()
    private var sentImages = ArrayList<String>()
    private var uploadType: Int = 0 // 1 for photo , 2 for video
    init {
        getEntryRequest.addHandlerResponse(this)
        requestUpdate.addHandlerResponse(this)
        // Upload results go to a separate inner handler, so they never reach the fetch/update
        // branch below.
        uploadImageRequest.addHandlerResponse(uploadImageResponse())

        if (viewHelper is LifecycleOwner) {
            viewHelper.lifecycle.addObserver(this)
        }
    }

    override fun getEntryReportData(id: Int, error: String) {
        viewHelper.showLoading()
        getEntryRequest.getEntryReportApd(id,error)

    }

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)

        msg?.apply {
            if (arg1 == BaseRequest.RESULT_SUCCESS) {
                // 16 marks the entry report fetch
                if (this.arg2 == ApiType.GET_ENTRY_REPORT_APD_REQUEST) {
                    val data = this.obj

                    if (data is BaseResponse<*>) {
                        // If the payload is not a LaporanAPDDto, nothing is shown and the loading
                        // state is left as it is.
                        if (data.data is LaporanAPDDto) {
                            viewHelper.hideLoading()
                            viewHelper.showData(data.data as LaporanAPDDto)
                        }
                    }
                } else {
                    // Any other successful request type is taken as the finished update.
                    viewHelper.finishJobSuccess()


                }

            } else {
                when (this.obj) {
                    is Throwable -> viewHelper.finishJobFailed((this.obj as Throwable).message ?: "Network Error")
                    else -> viewHelper.finishJobFailed("Unknown error")
                }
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

    override fun requestEntryReportApd(payload: LaporanAPDReq, error: String) {
        laporanApdReq = payload
        // A copy is made, so removing entries later leaves the payload's own list untouched.
        images = ArrayList(laporanApdReq.photoUrl)
        sentImages = ArrayList()
        for (item in images) {
            if(Patterns.WEB_URL.matcher(item).matches())
                sentImages.add(item)
        }


        for (item in sentImages) {
            // With three entries, one URL and two local paths, sentImages holds 1 and images holds
            // 2. A local video then makes three uploads before the submit.
            if (images.contains(item)) images.remove(item)
        }

        val videoUrl = payload.videoUrl
        viewHelper.showLoading()
        when {
            // A null video, or one that is already a URL, skips the video upload.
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
        uploadImageRequest.uploadVideo(laporanApdReq.videoUrl)
    }

    fun uploadImage() {
        // The head of the queue is always uploaded; the inner handler removes it with removeAt(0)
        // after a success.
        uploadImageRequest.uploadImage(images[0])
    }

    fun submitReportData() {
        // photoUrl is replaced by the URL entries followed by the uploaded addresses, in upload
        // order.
        laporanApdReq.photoUrl = sentImages
        requestUpdate.updateApdReport(laporanApdReq,"Network Error")
    }
    inner class uploadImageResponse : HandlerResponse<UploadImageDto>() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.arg1 == BaseRequest.RESULT_SUCCESS) {
                val data = msg.obj as UploadImageDto

                // A video result fills videoUrl and leaves the image queue untouched.
                if (uploadType == 2) {
                    // A null download address is stored as an empty string.
                    laporanApdReq.videoUrl = data.fileDownloadUri?:""
                }else {
                    sentImages.add(data.fileDownloadUri?:"")
                    images.removeAt(0)
                }

                // After the video, the same check sends any queued images next, switching
                // uploadType to 1.
                if (images.size > 0 ) {
                    uploadType = 1
                    uploadImage()
                } else {
                    submitReportData()
                }

            } else {
                viewHelper.hideLoading()
                // A failed upload stops the chain. images and sentImages keep their partial state
                // until the next requestEntryReportApd rebuilds them.
                viewHelper.finishJobFailed((msg.obj as Throwable).message?:"Network Error")
            }
        }
    }
}

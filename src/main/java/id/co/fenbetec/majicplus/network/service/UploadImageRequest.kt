/*
 * Uploads one local file as a multipart request through the file-posting connection. The image and
 * video entry points differ only in the wildcard media type they pass, and results are reported
 * under the UPLOAD_IMAGE api type in both cases.
 */
package id.co.fenbetec.majicplus.network.service

import id.co.fenbetec.majicplus.model.response.UploadImageDto
import id.co.fenbetec.majicplus.network.HttpConnection
import id.co.fenbetec.majicplus.util.ApiType

import java.io.File

import lib.fenbetec.fieldservice.network.BaseRequest

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UploadImageRequest : BaseRequest<UploadImageDto>(ApiType.UPLOAD_IMAGE) {

    fun uploadImage(path: String) {
        uploadFile("image/*", path)
    }

    fun uploadVideo(path: String) {
        uploadFile("video/*", path)
    }

    fun uploadFile(mediaType: String, path: String) {
        val file = File(path)
        // The part is named "file" and carries the file's own name; OkHttp reads the file only
        // when the body is written.
        val filePart = MultipartBody.Part.createFormData("file", file.name,
                RequestBody.create(mediaType.toMediaTypeOrNull(), file))
        val call = HttpConnection.postFile().uploadImage(filePart)
        // Unlike the other request classes, the error argument here is fixed rather than supplied
        // by the caller.
        sendRequest(call, "")

    }

}

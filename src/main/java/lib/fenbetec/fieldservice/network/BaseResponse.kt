/*
 * Envelope of an API reply; Gson maps the JSON keys message, status, success and data onto its
 * fields.
 */
package lib.fenbetec.fieldservice.network

import com.google.gson.annotations.SerializedName

data class BaseResponse<T>(
        @SerializedName("message")
        val message: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("success")
        val isSuccess: Boolean,
        @SerializedName("data")
        val data: T
)

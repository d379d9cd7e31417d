/*
 * Wraps the list of GangguanDto items read from the JSON key "contents".
 */
package id.co.fenbetec.majicplus.model.response

import com.google.gson.annotations.SerializedName
import fenbetec.magic.squash.model.response.gangguan.GangguanDto

data class ProblemResponse(
        @SerializedName("contents")
        val contents: ArrayList<GangguanDto>
)

/*
 * Wraps the list of SummaryLaporanDto entries that Gson maps from the JSON "contents" field.
 */
package id.co.fenbetec.majicplus.model.response

import com.google.gson.annotations.SerializedName
import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto

data class ReportResponse(
        @SerializedName("contents")
        val contents: ArrayList<SummaryLaporanDto>
)

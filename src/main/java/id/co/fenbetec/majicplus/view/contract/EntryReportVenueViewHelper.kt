/*
 * Screen callbacks for a venue report entry: display a LaporanVenueDto, toggle loading, and report
 * job success or an error string.
 */
package id.co.fenbetec.majicplus.view.contract

import fenbetec.magic.squash.model.response.laporan.venue.LaporanVenueDto

interface EntryReportVenueViewHelper {
    fun hideLoading()

    fun showData(laporanVenueDto: LaporanVenueDto)

    fun showLoading()

    fun finishJobSuccess()

    fun finishJobFailed(error: String)
}

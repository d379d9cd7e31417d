/*
 * Screen callbacks for an APD report entry: show a LaporanAPDDto, toggle loading, and report job
 * success or an error text.
 */
package id.co.fenbetec.majicplus.view.contract

import fenbetec.magic.squash.model.response.laporan.apd.LaporanAPDDto

interface EntryReportApdViewHelper {
    fun showData(laporanApdDto: LaporanAPDDto)

    fun showLoading()

    fun hideLoading()

    fun finishJobSuccess()

    fun finishJobFailed(error: String)
}

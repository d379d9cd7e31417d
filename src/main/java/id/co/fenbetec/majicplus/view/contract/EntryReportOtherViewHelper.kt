/*
 * Screen callbacks for the other-report entry: display a LaporanLainDto, toggle loading, and
 * report the job's success or its error text.
 */
package id.co.fenbetec.majicplus.view.contract

import fenbetec.magic.squash.model.response.laporan.lain.LaporanLainDto

interface EntryReportOtherViewHelper {
    fun showData(laporanLainDto: LaporanLainDto)

    fun showLoading()

    fun hideLoading()

    fun finishJobSuccess()

    fun finishJobFailed(error: String)
}

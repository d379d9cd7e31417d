/*
 * Shows a pull-to-refresh list of SummaryLaporanDto reports, with the filter and add button
 * hidden. Tapping a report opens EntryReportApdActivity with the report's id and status as extras.
 * Any RESULT_OK that comes back reloads the list through the presenter.
 */
package id.co.fenbetec.majicplus.view.home

import android.app.Activity
import android.content.Context
import android.content.Intent

import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BasePullToRefreshRequest
import id.co.fenbetec.majicplus.network.service.ReportByFilterRequest
import id.co.fenbetec.majicplus.view.activity.EntryReportApdActivity
import id.co.fenbetec.majicplus.view.adapter.AdapterBaseLoading
import id.co.fenbetec.majicplus.view.adapter.ReportApdAdapter
import id.co.fenbetec.majicplus.view.util.FragmentBasePullToRefresh

class ReportApdFragment : FragmentBasePullToRefresh<SummaryLaporanDto>() {

    override fun errorMessage(): String = getString(R.string.error_server)

    override fun filterVisible(): Boolean = false

    override fun fabVisible(): Boolean = false

    override fun getRequest(): BasePullToRefreshRequest<SummaryLaporanDto> = ReportByFilterRequest()

    override fun getAdapter(): AdapterBaseLoading<SummaryLaporanDto> = ReportApdAdapter(context)

    override fun getListContext(): Context? = context

    override fun openNextPage(item: SummaryLaporanDto) {
        val intent = Intent(context, EntryReportApdActivity::class.java)
        // item.id must be non-null, and it is sent as an Int under REPORT_ID.
        intent.putExtra(REPORT_ID, item.id!!.toInt())
        intent.putExtra(STATUS, item.status)
        startActivityForResult(intent, REQUEST_UPDATE_APD)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the result code is checked, so any child activity that returns RESULT_OK triggers a
        // reload.
        if (resultCode == Activity.RESULT_OK) {
            pullToRefreshPresenter().reloadAllList()
        }
    }

    companion object {
        fun newInstance() = ReportApdFragment()
        /**
         * These extra keys are the ones openNextPage writes for the entry screen.
         */
        const val REPORT_ID = "reportId"
        const val REQUEST_UPDATE_APD = 101
        const val STATUS = "status"
    }
}

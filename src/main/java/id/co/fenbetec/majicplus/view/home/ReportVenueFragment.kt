/*
 * Shows a pull-to-refresh list of SummaryLaporanDto reports, with the filter and add button
 * hidden. Tapping a report opens one of three entry activities, chosen by the report's type. The
 * id and status are passed the same way for each of them. Any RESULT_OK that comes back reloads
 * the list through the presenter.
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
import id.co.fenbetec.majicplus.view.activity.EntryReportOtherActivity
import id.co.fenbetec.majicplus.view.activity.EntryReportVenueActivity
import id.co.fenbetec.majicplus.view.adapter.AdapterBaseLoading
import id.co.fenbetec.majicplus.view.adapter.ReportVenueAdapter
import id.co.fenbetec.majicplus.view.util.FragmentBasePullToRefresh

class ReportVenueFragment : FragmentBasePullToRefresh<SummaryLaporanDto>() {

    override fun errorMessage(): String = getString(R.string.error_server)

    override fun filterVisible(): Boolean = false

    override fun fabVisible(): Boolean = false

    override fun getRequest(): BasePullToRefreshRequest<SummaryLaporanDto> = ReportByFilterRequest()

    override fun getAdapter(): AdapterBaseLoading<SummaryLaporanDto> = ReportVenueAdapter(context)

    override fun getListContext(): Context? = context

    override fun openNextPage(item: SummaryLaporanDto) {
        // The activity is chosen by an exact string match: "APD" opens the APD entry and "VENUE"
        // opens the venue entry, while any other type, such as "OTHER", goes to
        // EntryReportOtherActivity.
        val intent  = when(item.type) {
            "APD" -> Intent(context, EntryReportApdActivity::class.java)
            "VENUE" -> Intent(context, EntryReportVenueActivity::class.java)
            else -> Intent(context, EntryReportOtherActivity::class.java)
        }

        // All three activities get the same extras, and item.id must be non-null before it is
        // converted to an Int.
        intent.putExtra(REPORT_ID, item.id!!.toInt())
        intent.putExtra(STATUS, item.status)
        startActivityForResult(intent, REQUEST_UPDATE_VENUE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code is not checked here, so any child result of RESULT_OK reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            pullToRefreshPresenter().reloadAllList()
        }
    }

    companion object {
        fun newInstance() = ReportVenueFragment()
        /**
         * These key strings equal the ones in ReportApdFragment, so EntryReportApdActivity
         * receives the same keys from either fragment.
         */
        const val REPORT_ID = "reportId"
        const val REQUEST_UPDATE_VENUE = 101
        const val STATUS = "status"
    }
}

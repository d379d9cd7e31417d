/*
 * Shows one day's list of report summaries for the id and type it was opened with, and lets the
 * user pick another day from a calendar in a bottom sheet. onCreate reads id, type and title, sets
 * the range to today through tomorrow, and asks the presenter for data. Choosing a date rebuilds
 * that one-day range and asks again. The presenter calls back through the view methods to switch
 * the loading, error and empty states and to fill the adapter. The shared calendar field is moved
 * one day forward each time a range is built, so code must set it before reading it.
 */
package id.co.fenbetec.majicplus.view.activity

import android.os.Bundle
import android.support.design.widget.BottomSheetDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.MenuItem
import android.view.View

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener

import fenbetec.magic.squash.model.response.dashboard.DetailPoskoDto
import fenbetec.magic.squash.model.response.laporan.SummaryLaporanDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.decoration.SelectionDecoration
import id.co.fenbetec.majicplus.decoration.SundayDecoration
import id.co.fenbetec.majicplus.presenter.MonitoringDetailPresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.IMonitoringDetailPresenter
import id.co.fenbetec.majicplus.view.adapter.MonitoringDetailAdapter
import id.co.fenbetec.majicplus.view.contract.MonitoringDetailViewHelper

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_monitoring_detail.*

import lib.fenbetec.fieldservice.listener.RecyclerViewItemClickListener
import lib.fenbetec.fieldservice.util.milisToDateFormat
import lib.fenbetec.fieldservice.util.slideOutRightTransition

class MonitoringDetailActivity : AppCompatActivity(), View.OnClickListener,
        OnDateSelectedListener, MonitoringDetailViewHelper,
        RecyclerViewItemClickListener<SummaryLaporanDto>
{
    /**
     * Set once in onCreate, before the calendar is moved forward. It caps which dates can be
     * picked and decides whether the header shows the default title.
     */
    private var today: Date? = null
    /**
     * Shared and changed in place. After onCreate or a date selection it points one day past the
     * chosen start day, not at the chosen day.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Both range ends are sent as yyyy-MM-dd strings, and endDate is always one day after
     * startDate.
     */
    private val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
    private var startDate: String? = null
    private var endDate: String? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var id: String? = null
    private var type: String? = null
    private var titleToolbar: String? = null
    lateinit var presenter: IMonitoringDetailPresenter
    lateinit var adapter: MonitoringDetailAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_monitoring_detail)

        // Saved state is used before intent extras because onSaveInstanceState writes the same
        // three keys. A missing key becomes an empty string.
        val args = savedInstanceState ?: intent.extras

        id = args.getString(EXTRA_ID, "")
        type = args.getString(EXTRA_TYPE, "")
        titleToolbar = args.getString(EXTRA_TITLE, "")

        tv_date.text = getString(R.string.msg_title_date)

        // Order matters: today must be read before the add. Otherwise startDate would be tomorrow.
        // For example, if the calendar reads day N, startDate becomes day N and endDate becomes
        // day N+1.
        today = calendar.time
        calendar.add(Calendar.DATE, 1)
        startDate = formatter.format(today?.time)
        endDate = formatter.format(calendar.time)

        setupToolbar()
        setupRecyclerView()
        // Must run after today is set, because the sheet uses today as its maximum date and as its
        // first selected date.
        createBottomSheetCalendar()

        // Created after setupRecyclerView, so the adapter that showData fills already exists when
        // the request is made.
        presenter = MonitoringDetailPresenterImpl(this)
        presenter.getData(id as String, type as String, startDate as String, endDate as String, getString(R.string.error_server))

        tv_change_date.setOnClickListener(this)
    }

    override fun itemClick(position: Int, item: SummaryLaporanDto?, viewId: Int) {
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        // Only year, month and day are overwritten. The time of day stays as it was.
        calendar.set(date.year, date.month, date.day)
        widget.setDateSelected(date, true)

        // Today's day shows the default title; any other day shows its formatted date.
        if (CalendarDay.from(today) == date) {
            tv_date.text = getString(R.string.msg_title_date)
        } else {
            tv_date.text = calendar.timeInMillis.milisToDateFormat(true)
        }

        // The start is the chosen day and the end is the day after. The add leaves calendar on the
        // end day.
        startDate = formatter.format(calendar.time)
        calendar.add(Calendar.DATE, 1)
        endDate = formatter.format(calendar.time)
        presenter.getData(id as String, type as String, startDate as String, endDate as String, getString(R.string.error_server))
        // The sheet is closed only after the new request has been started.
        bottomSheetDialog?.dismiss()
    }

    override fun showData(data: DetailPoskoDto) {
        // Clears the list first, so each result replaces the old items instead of being added to
        // them.
        adapter.clear()
        adapter.addAll(data.laporan as ArrayList<SummaryLaporanDto>)
        adapter.notifyDataSetChanged()
    }

    override fun showError(error: String) {
        // The error and empty states share ll_error_handling. Only showEmptyView sets the icon, so
        // showError keeps whatever icon was shown last.
        rv_monitoring.visibility = View.GONE
        ll_error_handling.visibility = View.VISIBLE
        tv_error_handling.text = error
    }

    override fun showEmptyView() {
        rv_monitoring.visibility = View.GONE
        ll_error_handling.visibility = View.VISIBLE
        tv_error_handling.text = getString(R.string.error_empty_monitoring)
        iv_error_handling.setImageResource(R.drawable.icon_no_data)
    }

    override fun showLoading() {
        pb_loading.visibility = View.VISIBLE
        rv_monitoring.visibility = View.GONE
    }

    /**
     * Shows the list again even if an error or empty view is also visible, so the order of the
     * presenter's calls decides what the user sees.
     */
    override fun hideLoading() {
        pb_loading.visibility = View.GONE
        rv_monitoring.visibility = View.VISIBLE
    }

    override fun hideError() {
        rv_monitoring.visibility = View.VISIBLE
        ll_error_handling.visibility = View.GONE
    }

    override fun hideEmptyView() {
        rv_monitoring.visibility = View.VISIBLE
        ll_error_handling.visibility = View.GONE
    }

    override fun onClick(view: View?) {
        // Only tv_change_date registers this listener, so any click here opens the calendar sheet.
        bottomSheetDialog?.show()
    }

    override fun onBackPressed() {
        finish()
        // Runs after finish so the closing screen uses the slide-out animation.
        slideOutRightTransition()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow goes through onBackPressed and gets the same slide-out
            // transition.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun createBottomSheetCalendar() {
        bottomSheetDialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.view_change_date, null)

        // Dates picked in the sheet's calendar come back to this activity's onDateSelected.
        sheetView.findViewById<MaterialCalendarView>(R.id.mcv_change_date)?.setOnDateChangedListener(this)

        sheetView.findViewById<MaterialCalendarView>(R.id.mcv_change_date).apply {
            selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
            addDecorator(SundayDecoration(context))
            addDecorator(SelectionDecoration(context))
            // Days after today cannot be picked.
            state().edit().setMaximumDate(today).commit()
            setSelectedDate(today)
        }

        bottomSheetDialog?.setContentView(sheetView)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)

        // Only id, type and title are saved. The chosen date is not, so after the activity is
        // recreated the range goes back to today.
        outState?.putString(EXTRA_ID, id)
        outState?.putString(EXTRA_TYPE, type)
        outState?.putString(EXTRA_TITLE, titleToolbar)
    }

    private fun setupRecyclerView() {
        adapter = MonitoringDetailAdapter(this)
        adapter.setItemClickListener(this)

        rv_monitoring.layoutManager = LinearLayoutManager(this)
        rv_monitoring.hasFixedSize()
        rv_monitoring.adapter = adapter
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = titleToolbar
        }
    }

    /**
     * The same keys are used for the launching intent's extras and for the saved state.
     */
    companion object {
        val EXTRA_ID = "extra_id"
        val EXTRA_TYPE = "extra_type"
        val EXTRA_TITLE = "extra_title"
    }
}

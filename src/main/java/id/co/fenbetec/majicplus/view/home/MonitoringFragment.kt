/*
 * Lists monitoring entries (InfoPoskoDto) through the FragmentBaseList base, which takes the
 * adapter, request and error text from the overrides here. A filter popup offers each PoskoType
 * name. The initial or chosen filter text, upper-cased, becomes the presenter's query and triggers
 * a reload. The role in the stored "profile" UserDto decides whether filtering is enabled, sets
 * the initial filter text, and is passed to the adapter. Tapping an item opens
 * MonitoringDetailActivity with the item's id, type and name.
 */
package id.co.fenbetec.majicplus.view.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import fenbetec.magic.squash.model.response.dashboard.InfoPoskoDto
import fenbetec.magic.squash.model.shared.PoskoType
import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.magic.squash.model.shared.UserRole

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BaseListRequest
import id.co.fenbetec.majicplus.network.service.GetMonitoringRequest
import id.co.fenbetec.majicplus.view.activity.MonitoringDetailActivity
import id.co.fenbetec.majicplus.view.adapter.BaseAdapter
import id.co.fenbetec.majicplus.view.adapter.MonitoringHomeAdapter
import id.co.fenbetec.majicplus.view.util.FragmentBaseList

import kotlinx.android.synthetic.main.layout_list_pull_to_refresh.*

import lib.fenbetec.fieldservice.adapter.BaseHolder
import lib.fenbetec.fieldservice.util.PrefUtil

/**
 * Display list of monitoring
 */
class MonitoringFragment : FragmentBaseList<InfoPoskoDto, BaseHolder<InfoPoskoDto>>(), PopupMenu.OnMenuItemClickListener {

    override fun fabVisible() = false

    /**
     * Only the PUSAT, DIVOR and INDUK roles may filter; the profile is read again for each
     * comparison.
     */
    override fun filterEnable() = PrefUtil.getValue<UserDto>("profile").role == UserRole.PUSAT.name
            || PrefUtil.getValue<UserDto>("profile").role == UserRole.DIVOR.name
            || PrefUtil.getValue<UserDto>("profile").role == UserRole.INDUK.name

    override fun filterVisible() = true

    override fun onFilterClick(view: View) {
        val popup = PopupMenu(context, view)

        for ((index, item) in PoskoType.values().withIndex()) {
            // Each item's id and order equal its enum ordinal, but only the title is used when an
            // item is clicked.
            popup.menu.add(0, index, index, item.name)
        }

        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    override fun getAdapter(): BaseAdapter<InfoPoskoDto, BaseHolder<InfoPoskoDto>> {
        return MonitoringHomeAdapter(context as Context,
                PrefUtil.getValue<UserDto>("profile").role) as BaseAdapter<InfoPoskoDto, BaseHolder<InfoPoskoDto>>
    }

    override fun getRequest(): BaseListRequest<InfoPoskoDto> = GetMonitoringRequest()

    override fun errorMessage() = getString(R.string.error_server)

    override fun openNextPage(item: InfoPoskoDto) {
        val intent = Intent(context, MonitoringDetailActivity::class.java)
        intent.putExtra(MonitoringDetailActivity.EXTRA_ID, item.id)
        intent.putExtra(MonitoringDetailActivity.EXTRA_TYPE, item.poskoType)
        intent.putExtra(MonitoringDetailActivity.EXTRA_TITLE, item.name)
        startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // PUSAT and INDUK users start with the filter_monitoring_venue label; every other role
        // starts with its own role name, which also becomes the first query.
        txt_filter.text = if (PrefUtil.getValue<UserDto>("profile").role == UserRole.PUSAT.name
                || PrefUtil.getValue<UserDto>("profile").role == UserRole.INDUK.name) {
            getString(R.string.filter_monitoring_venue)
        } else {
            PrefUtil.getValue<UserDto>("profile").role
        }
        // The presenter is started, given the role, then the query, and only then loads, so the
        // first load runs with the query just set.
        listPresenter().start()
        listPresenter().setUserRole()
        listPresenter().setQuery(txt_filter.text.toString().toUpperCase())
        listPresenter().loadList()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // The menu title becomes the shown filter and, upper-cased, the new query; returning true
        // marks the click as handled.
        txt_filter.text = item?.title
        listPresenter().setQuery(txt_filter.text.toString().toUpperCase())
        listPresenter().loadList()
        return true
    }

    companion object {
        fun newInstance(): MonitoringFragment = MonitoringFragment()
    }

}

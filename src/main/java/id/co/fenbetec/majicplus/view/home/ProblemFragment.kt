/*
 * Shows a pull-to-refresh list of GangguanDto items, with a status filter popup and an add button
 * shown only to some user roles. It fills the hooks of FragmentBasePullToRefresh with a request,
 * an adapter, an error text, visibility flags and navigation. Picking a filter updates the label,
 * hands a query string to the presenter and reloads the list. Tapping an item or the add button
 * opens AddProblemActivity under one request code, and an OK result for that code reloads the
 * list.
 */
package id.co.fenbetec.majicplus.view.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.PopupMenu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import fenbetec.magic.squash.model.response.gangguan.GangguanDto
import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.magic.squash.model.shared.UserRole

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BasePullToRefreshRequest
import id.co.fenbetec.majicplus.network.service.ProblemByFilterRequest
import id.co.fenbetec.majicplus.view.activity.AddProblemActivity
import id.co.fenbetec.majicplus.view.adapter.AdapterBaseLoading
import id.co.fenbetec.majicplus.view.adapter.ProblemAdapter
import id.co.fenbetec.majicplus.view.util.FragmentBasePullToRefresh

import lib.fenbetec.fieldservice.util.PrefUtil

class ProblemFragment : FragmentBasePullToRefresh<GangguanDto>(), PopupMenu.OnMenuItemClickListener, View.OnClickListener {
    private val REQUEST_ADD_PROBLEM = 101

    override fun errorMessage(): String = getString(R.string.error_server)

    override fun filterVisible(): Boolean = true

    // Only these roles may add a problem report
    override fun fabVisible(): Boolean {
        // The stored "profile" value must be a UserDto, since the cast throws for any other type.
        val user = PrefUtil.getValue("profile") as UserDto
        // Roles are held as strings and compared to enum names, so a role of "UP2D" matches
        // UserRole.UP2D.name; six roles pass the check.
        return user.role == UserRole.VENUE.name || user.role == UserRole.UP2D.name
                || user.role == UserRole.UP2B.name || user.role == UserRole.UP3B.name
                || user.role == UserRole.UPK.name || user.role == UserRole.TRANSMISI.name
    }

    override fun onFilterClick(view: View) {
        // context!! requires the fragment to be attached when the filter view is tapped.
        val popup = PopupMenu(context!!, view)
        val inflater = popup.menuInflater
        inflater.inflate(R.menu.problem_filter, popup.menu)
        // Menu item clicks come back to this fragment's onMenuItemClick.
        popup.setOnMenuItemClickListener(this)
        popup.show()
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        var queryfilter: String
        // A null item, or any id other than the two handled, falls to else, which shows the "all"
        // label and clears the query.
        when (item?.itemId) {
            R.id.action_progress -> {
                view!!.findViewById<TextView>(R.id.txt_filter).text = getString(R.string.action_progress)
                // The query text is passed to the presenter as written, for example "status==OPEN"
                // for in-progress problems.
                queryfilter = "status==OPEN"
            }
            R.id.action_problem_solved -> {
                view!!.findViewById<TextView>(R.id.txt_filter).text = getString(R.string.action_problem_solved)
                queryfilter = "status==CLOSED"
            }
            else -> {
                view!!.findViewById<TextView>(R.id.txt_filter).text = getString(R.string.action_all)
                queryfilter = ""
            }
        }

        // setQuery must run before reloadAllList, or the reload would still use the previous
        // filter.
        pullToRefreshPresenter().run {
            setQuery(queryfilter)
            reloadAllList()
        }

        // Returning true marks the click as handled.
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label starts on the "all" text, the same text the else branch sets for an empty
        // query.
        view.findViewById<TextView>(R.id.txt_filter).text = getString(R.string.action_all)
    }

    override fun getRequest(): BasePullToRefreshRequest<GangguanDto>  = ProblemByFilterRequest()

    /**
     * The adapter needs an attached fragment, because a null context fails the !! check.
     */
    override fun getAdapter(): AdapterBaseLoading<GangguanDto> = ProblemAdapter(getListContext()!!)

    override fun getListContext(): Context? = context

    override fun openNextPage(item: GangguanDto) {
        // Uses the same activity and request code as onFabClick, plus the tapped item under
        // "extra_problem", so both paths reload on an OK result.
        startActivityForResult(
                Intent(context, AddProblemActivity::class.java)
                        .putExtra("extra_problem", item), REQUEST_ADD_PROBLEM)
    }

    override fun showError(error: String) {
        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
    }

    override fun onFabClick() {
        startActivityForResult(Intent(context, AddProblemActivity::class.java), REQUEST_ADD_PROBLEM)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both the request code and RESULT_OK must match; a cancelled screen leaves the list
        // unchanged.
        if (requestCode == REQUEST_ADD_PROBLEM && resultCode == Activity.RESULT_OK) {
            pullToRefreshPresenter().reloadAllList()
        }
    }

    companion object {
        fun newInstance() = ProblemFragment()
    }
}

package id.co.fenbetec.majicplus.view.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.Menu
import android.view.MenuItem

import id.co.fenbetec.majicplus.MagicApp
import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.presenter.MainPresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.IMainPresenter
import id.co.fenbetec.majicplus.util.showErrorMessage
import id.co.fenbetec.majicplus.view.contract.MainViewHelper
import id.co.fenbetec.majicplus.view.home.MapMonitoringFragment
import id.co.fenbetec.majicplus.view.home.MonitoringFragment
import id.co.fenbetec.majicplus.view.home.ProblemFragment
import id.co.fenbetec.majicplus.view.home.ReportVenueFragment

import kotlinx.android.synthetic.main.activity_main.*

/**
 * Home: the pages of the app in a pager, the unread-notification count and the account menu.
 */
class MainActivity : AppCompatActivity(), MainViewHelper {
    private lateinit var presenter: IMainPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(toolbar)
        val adapter = HomePagerAdapter(supportFragmentManager)
        // Tab order follows the order of the adds: map, monitoring, problem, report.
        adapter.addFragment(MapMonitoringFragment.newInstance(), getString(R.string.title_map))
        adapter.addFragment(MonitoringFragment.newInstance(), getString(R.string.title_monitoring))
        adapter.addFragment(ProblemFragment.newInstance(), getString(R.string.title_problem))
        adapter.addFragment(ReportVenueFragment.newInstance(), getString(R.string.title_report))
        view_pager.adapter = adapter
        // Tab titles are read from the adapter, so the fragments must be added before this call.
        tab_layout.setupWithViewPager(view_pager)
        presenter = MainPresenterImpl(this)
        (application as MagicApp).sendCurrentLocation()
    }

    override fun onResume() {
        super.onResume()
        // Asked again on every resume, so the count refreshes on return from the notification
        // screen.
        presenter.getUnreadNotification()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> startActivity(Intent(this, NotificationActivity::class.java))
            R.id.action_change_password -> startActivity(Intent(this, ChangePasswordActivity::class.java))
            // Hands the presenter the internal-server-error text as the message it gets to use.
            R.id.action_logout -> presenter.logout(getString(R.string.error_internal_server))
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true for handled items stops the menu from dispatching further; other items go
        // to super.
        return true
    }

    override fun backToLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        // finish removes this screen, so pressing back on the login screen does not return here.
        finish()
    }

    override fun showUnreadNotification(count: Int) {
        toolbar.subtitle = getString(R.string.format_unread_notification, count)
    }

    override fun showError(errorMessage: String) {
        showErrorMessage(coordinator, errorMessage)
    }
}

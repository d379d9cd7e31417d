/*
 * Lists notifications with pull-to-refresh. It supplies the request, adapter, toolbar setup and
 * error text to ActivityBasePullToRefresh, and hides the floating button and the filter. Tapping a
 * notification opens AddProblemActivity with that notification and a flag saying it came from the
 * notification list. When that screen returns, the whole list is reloaded, whatever the result
 * code.
 */
package id.co.fenbetec.majicplus.view.activity

import android.content.Intent
import android.support.v7.app.ActionBar

import fenbetec.sinergi.notification.response.NotificationDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.network.service.BasePullToRefreshRequest
import id.co.fenbetec.majicplus.network.service.ListNotificationRequest
import id.co.fenbetec.majicplus.util.NotificationUtil
import id.co.fenbetec.majicplus.view.adapter.AdapterBaseLoading
import id.co.fenbetec.majicplus.view.adapter.AdapterNotification

class NotificationActivity : ActivityBasePullToRefresh<NotificationDto>() {

    override fun getRequest(): BasePullToRefreshRequest<NotificationDto> {
        return ListNotificationRequest()
    }

    override fun getAdapter(): AdapterBaseLoading<NotificationDto> {
        return AdapterNotification(this)
    }

    override fun setupToolbar(actionBar: ActionBar?) {
        actionBar?.setHomeButtonEnabled(true)
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun fabVisible(): Boolean {
        return false
    }

    override fun filterVisible(): Boolean {
        return false
    }

    override fun openNextPage(item: NotificationDto) {
        // The extra flag lets AddProblemActivity tell that it was opened from this list.
        startActivityForResult(Intent(this, AddProblemActivity::class.java)
                .putExtra(NotificationUtil.NOTIFICATION_DATA, item)
                .putExtra(EXTRA_FROM_NOTIFICATION, true),
                REQUEST_PROBLEM
        )
    }

    override fun errorMessage(): String {
        return getString(R.string.error_server)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result for REQUEST_PROBLEM, including a cancel, reloads the list. Other request
            // codes are ignored.
            REQUEST_PROBLEM -> presenter.reloadAllList()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up navigation goes through onBackPressed so it behaves like the back button.
        onBackPressed()
        return true
    }

    companion object {
        const val EXTRA_FROM_NOTIFICATION = "extra_notification"
        /**
         * The request code that onActivityResult checks for when AddProblemActivity returns.
         */
        const val REQUEST_PROBLEM = 101
    }
}

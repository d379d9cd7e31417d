/*
 * Main screen callbacks: go back to login, show an unread-notification count, and show errors.
 */
package id.co.fenbetec.majicplus.view.contract

interface MainViewHelper {

    fun backToLogin()

    fun showUnreadNotification(count: Int)

    fun showError(errorMessage: String)
}

/*
 * Screen callbacks for a password change: loading toggles, an error text, and a return to login.
 */
package id.co.fenbetec.majicplus.view.contract

interface ChangePasswordViewHelper {
    fun showLoading()

    fun hideLoading()

    fun showError(error: String)

    fun backToLogin()
}

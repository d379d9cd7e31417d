/*
 * Extends BasePresenter with logout, a password change action and a fetch of unread notifications.
 */
package id.co.fenbetec.majicplus.presenter.contract

interface IMainPresenter : BasePresenter {
    fun logout(error: String)
    fun changePassword()
    fun getUnreadNotification()
}

/*
 * Extends BasePresenter with a password change taking old, new and error strings.
 */
package id.co.fenbetec.majicplus.presenter.contract

interface IChangePasswordPresenter : BasePresenter {
    fun changePassword(
            oldPassword: String,
            newPassword: String,
            error: String
    )
}

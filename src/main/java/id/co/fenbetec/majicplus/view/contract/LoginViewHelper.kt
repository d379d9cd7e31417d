/*
 * Login screen callbacks: loading toggles, navigation home, errors shown by text or by an integer
 * API type, and device registration from a UserDto.
 */
package id.co.fenbetec.majicplus.view.contract

import id.co.fenbetec.majicplus.model.response.UserDto

interface LoginViewHelper {
    fun showLoading()

    fun hideLoading()

    fun gotoHome()

    fun showUnKnownError(apiType: Int)

    fun showError(message: String)

    fun prepareDeviceRegister(userDto: UserDto)
}

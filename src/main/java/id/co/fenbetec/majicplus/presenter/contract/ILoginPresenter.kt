/*
 * Extends BasePresenter with login by username and password and registration of a DeviceDto, each
 * call also taking an error string.
 */
package id.co.fenbetec.majicplus.presenter.contract

import fenbetec.sinergi.pandu.customer.shared.DeviceDto

interface ILoginPresenter : BasePresenter {
    fun doLogin(username: String, password: String, error: String)
    fun deviceRegister(deviceDto: DeviceDto, error: String)
}

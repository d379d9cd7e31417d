/*
 * A login screen that reads credentials, hands them to a presenter and reacts to its callbacks by
 * toggling a progress bar, showing red snackbar errors or opening the main screen. When
 * prepareDeviceRegister receives a user, it stores the profile and token in preferences. Once
 * Firebase returns an instance token, it sends a device registration through the same presenter.
 */
package id.co.fenbetec.majicplus.view.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.View

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import id.co.fenbetec.majicplus.model.response.UserDto
import fenbetec.sinergi.pandu.customer.shared.DeviceDto

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.presenter.LoginPresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.ILoginPresenter
import id.co.fenbetec.majicplus.view.contract.LoginViewHelper

import kotlinx.android.synthetic.main.activity_login.*

import lib.fenbetec.fieldservice.util.getOsVersion
import lib.fenbetec.fieldservice.util.getVersionName
import id.co.fenbetec.majicplus.util.showTopSnackBar
import lib.fenbetec.fieldservice.util.PrefUtil

class LoginActivity : AppCompatActivity(), LoginViewHelper {

    /**
     * Shown as an error on start and written back into saved state, so it appears again after the
     * activity is recreated.
     */
    private var statusAccount: String? = null
    lateinit var presenter: ILoginPresenter

    override fun hideLoading() {
        pb_loading.visibility = View.GONE
        ll_container.visibility = View.VISIBLE
    }

    override fun showLoading() {
        pb_loading.visibility = View.VISIBLE
        ll_container.visibility = View.GONE
    }

    override fun gotoHome() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Saved state takes priority over the intent extras, so after recreation the saved message
        // is used instead of the launch one.
        val bundle = savedInstanceState ?: intent.extras
        bundle?.let { bundle ->
            statusAccount = bundle.getString(EXTRA_MESSAGE)
        }
        // A null or empty message shows nothing.
        statusAccount.takeUnless { it.isNullOrEmpty() }?.let {
            showError(statusAccount!!)
        }

        // The presenter is lateinit, so any use of it before this assignment would throw.
        presenter = LoginPresenterImpl(this)
    }

    /**
     * If either field is empty, a red snackbar appears and the presenter is not called.
     */
    fun onLoginClick(view: View?) {
        val mobile: String = txt_username.text.toString()
        val password: String = txt_password.text.toString()
        when {
            mobile.isNotEmpty() && password.isNotEmpty() -> {
                // login
                presenter.doLogin(txt_username.text.toString(), txt_password.text.toString(), getString(R.string.error_internal_server))
            }

            else -> showTopSnackBar(ll_container, getString(R.string.error_empty_field), R.color.red)
        }
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putString(EXTRA_MESSAGE, statusAccount)
    }

    override fun prepareDeviceRegister(userDto: UserDto) {
        // These are saved before the token request, so they stay stored even if no Firebase token
        // ever arrives.
        PrefUtil.putValue("profile", userDto)
        PrefUtil.putValue("token", userDto.token)
        // register this device once the Firebase instance token is available
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(this, OnSuccessListener<InstanceIdResult> { instanceIdResult ->
            val deviceDto = DeviceDto(
                PrefUtil.getValue("pref_unique_id") as String?,
                userDto.userId,
                "Android",
                getOsVersion(this, this),
                getVersionName(this, this),
                instanceIdResult.token,
                "MAGIC+"
            )
            // This runs only on success. The listener is tied to this activity, so it is dropped
            // if the activity stops first.
            presenter.deviceRegister(deviceDto, getString(R.string.error_internal_server))
        })
    }

    companion object {
        /**
         * The same key is used for both the intent extra and the saved-state entry.
         */
        val EXTRA_MESSAGE = "extra_message"
    }

    override fun showError(message: String) {
        showTopSnackBar(ll_container, message, R.color.red)
    }

    /**
     * The apiType value is ignored and nothing is shown to the user.
     */
    override fun showUnKnownError(apiType: Int) {
        Log.e("LoginActivity", "unknown error")
    }

}

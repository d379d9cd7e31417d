/*
 * Lets a signed-in user change their password. onCreate builds the layout, creates the presenter
 * with this activity as its view and attaches text watchers that flag an empty current password
 * and show a match indicator. The button handler checks the new password against the strong
 * pattern and other rules before handing it to the presenter. The presenter answers through
 * showLoading, hideLoading, showError and backToLogin. Because presenter is lateinit, onCreate
 * must run before either click handler.
 */
package id.co.fenbetec.majicplus.view.activity

import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.view.View

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.presenter.ChangePasswordPresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.IChangePasswordPresenter
import id.co.fenbetec.majicplus.util.FormatterUtil
import id.co.fenbetec.majicplus.util.PasswordLengthValidation
import id.co.fenbetec.majicplus.util.PasswordValidation
import id.co.fenbetec.majicplus.util.showTopSnackBar
import id.co.fenbetec.majicplus.view.contract.ChangePasswordViewHelper

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_change_password.*

import lib.fenbetec.fieldservice.validator.BaseWatcher

class ChangePasswordActivity : AppCompatActivity(), BaseWatcher.ErrorListener,
                               ChangePasswordViewHelper {
    private lateinit var presenter: IChangePasswordPresenter
    // Needs a digit, a lowercase letter, an uppercase letter and a punctuation character, at most 20 characters
    private val STRONG_PATTERN =
            PasswordValidation.STRONG_PATTERN

    /**
     * CLEAR_TOP removes any activities stacked above an existing LoginActivity in the task, and
     * finish() also closes this screen, so back does not return here.
     */
    override fun backToLogin() {
        Intent(this, LoginActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
        finish()
    }

    /**
     * Clearing the fields fires their watchers: the current-password watcher sets its empty error,
     * and new and retry both being "" makes tv_match visible.
     */
    fun cancel(@Suppress("UNUSED_PARAMETER") view: View) {
        et_current_password.setText("")
        et_new_password.setText("")
        et_retry_password.setText("")
    }

    /**
     * Reverses showLoading, bringing back the form and buttons.
     */
    override fun hideLoading() {
        pb_loading.visibility = View.GONE
        ll_button.visibility = View.VISIBLE
        ll_container.visibility = View.VISIBLE
    }

    /**
     * Example: current "x", new equal to "x" and confirm different, with the new password matching
     * the pattern, sends no request and shows two snackbars, first error_new_password and then
     * error_confirm_password. A request needs at least 8 characters as well as the other checks.
     */
    fun onChangePasswordClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val currentPassword = et_current_password.text.toString()
        val newPassword = et_new_password.text.toString()
        val confirmPassword = et_retry_password.text.toString()
        // The pattern is compiled again on every click.
        val pattern = Pattern.compile(STRONG_PATTERN)
        when (pattern.matcher(newPassword).matches()) {
            false -> showTopSnackBar(ll_container, getString(R.string.error_msg_change_password), R.color.red)
            true -> {
                // The request is sent only when all four checks pass; the checks below still run
                // afterwards and report whichever ones failed, so several errors can show at once.
                if (currentPassword.isNotEmpty() && currentPassword != newPassword) {
                    if (newPassword == confirmPassword) {
                        if (newPassword.length >= 8) {
                            // The internal-server error text is resolved here and passed to the
                            // presenter along with both passwords.
                            val errorMessage = getString(R.string.error_internal_server)
                            presenter.changePassword(currentPassword, newPassword, errorMessage)
                        }
                    }
                }
                if (currentPassword.isEmpty() && newPassword.isEmpty()) {
                    til_current_password.error = getString(R.string.error_empty_current_password)
                    til_new_password.error = getString(R.string.error_empty_password)
                }
                if (currentPassword.isEmpty()) til_current_password.error = getString(R.string.error_empty_current_password)
                if (newPassword.isEmpty()) til_new_password.error = getString(R.string.error_empty_password)
                if (currentPassword == newPassword && newPassword.isNotEmpty()
                && currentPassword.isNotEmpty()) {
                    showTopSnackBar(ll_container, getString(R.string.error_new_password),
                            R.color.red)
                }
                if (newPassword != confirmPassword) {
                    showTopSnackBar(ll_container, getString(R.string.error_confirm_password),
                            R.color.red)
                    return
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        setSupportActionBar(toolbar_change_password)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        title = getString(R.string.title_change_password)

        // The activity passes itself as the view, so presenter callbacks land in the overrides
        // below.
        presenter = ChangePasswordPresenterImpl(this)
        // The new-password field ends up with three watchers, run in the order they are added
        // here.
        et_new_password.addTextChangedListener(PasswordLengthValidation(til_new_password, this))
        et_new_password.addTextChangedListener(PasswordValidation(tv_strong, this))
        // tv_match is updated from both fields, so it stays correct whichever one is edited. For
        // example, new "Abc" and retry "Abc" shows it, and then typing "d" into new hides it
        // through the watcher below.
        et_retry_password.addTextChangedListener(object : BaseWatcher(et_retry_password, this) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val retryPasswordText = s.toString()
                val newPasswordText = et_new_password.text.toString()
                when (newPasswordText == retryPasswordText) {
                    true -> tv_match.visibility = View.VISIBLE
                    false -> tv_match.visibility = View.GONE
                }
            }
        })

        et_new_password.addTextChangedListener(object : BaseWatcher(et_new_password, this) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                val newPasswordText = s.toString()
                val retryPasswordText = et_retry_password.text.toString()
                when (newPasswordText == retryPasswordText) {
                    true -> tv_match.visibility = View.VISIBLE
                    false -> tv_match.visibility = View.GONE
                }
            }
        })

        // The error is set while the field is empty and cleared with null once it has text.
        et_current_password.addTextChangedListener(object : BaseWatcher(et_current_password, this) {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                if (s.isEmpty()) {
                    til_current_password.error = getString(R.string.error_empty_current_password)
                } else {
                    til_current_password.error = null
                }
            }
        })

    }

    /**
     * Only TextInputLayout views get the error. Errors for any other view type are ignored.
     */
    override fun onError(v: View, error: String) {
        when (v) {
            is TextInputLayout -> FormatterUtil().setInputLayoutError(v, error)
        }
    }

    /**
     * Messages from the presenter appear as a red snackbar above the form.
     */
    override fun showError(error: String) {
        showTopSnackBar(ll_container, error, R.color.red)
    }

    /**
     * Hides the form and buttons while a request is in progress, so they cannot be pressed again
     * until hideLoading runs.
     */
    override fun showLoading() {
        pb_loading.visibility = View.VISIBLE
        ll_button.visibility = View.GONE
        ll_container.visibility = View.GONE
    }
}

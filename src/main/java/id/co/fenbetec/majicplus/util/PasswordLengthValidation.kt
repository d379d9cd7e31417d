package id.co.fenbetec.majicplus.util

import android.support.design.widget.TextInputLayout
import android.text.Editable

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.validator.BaseWatcher

/**
 * Reports an error on the given layout while the text is shorter than 8 characters, and clears it
 * once it is long enough.
 */
class PasswordLengthValidation(private val layout: TextInputLayout, listener: ErrorListener?) : BaseWatcher(layout, listener) {

    override fun afterTextChanged(editable: Editable) {
        // Exactly 8 characters passes, while 7 reports the error. An empty field also reports it.
        if (editable.length < 8)
            // The error goes through the listener, so a null listener shows nothing; clearing is
            // done directly on the layout.
            listener?.onError(layout, layout.context.getString(R.string.error_password_length))
        else
            layout.error = null
    }
}

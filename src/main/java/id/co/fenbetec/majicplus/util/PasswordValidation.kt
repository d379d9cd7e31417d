package id.co.fenbetec.majicplus.util

import android.text.Editable
import android.view.View
import android.widget.TextView

import java.util.regex.Pattern

import lib.fenbetec.fieldservice.validator.BaseWatcher

/**
 * Shows the given label while the text is a strong password, and hides it otherwise.
 */
class PasswordValidation(private val label: TextView, listener: ErrorListener?) : BaseWatcher(label, listener) {
    /**
     * Compiled once per watcher instead of on every keystroke.
     */
    private val pattern = Pattern.compile(STRONG_PATTERN)

    override fun afterTextChanged(editable: Editable) {
        // matches() needs the whole text to fit, so 21 characters or more hide the label even when
        // every character class is present.
        label.visibility = if (pattern.matcher(editable.toString()).matches()) View.VISIBLE else View.GONE
    }

    companion object {
        // Also checked by ChangePasswordActivity on save: a digit, a lowercase and an uppercase
        // letter and a punctuation character, at most 20 characters
        const val STRONG_PATTERN = "((?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[\\p{Punct}]).{1,20})"
    }
}

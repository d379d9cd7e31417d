/*
 * Supplies a TextWatcher base whose three callbacks do nothing, so subclasses override only the
 * ones they need, and optionally holds a view and an error listener for reporting errors.
 */
package lib.fenbetec.fieldservice.validator

import android.text.Editable
import android.text.TextWatcher
import android.view.View

abstract class BaseWatcher : TextWatcher {

    protected val view: View?
    protected val listener: ErrorListener?

    constructor() {
        // The no-argument form leaves both view and listener null, so subclasses must check before
        // using them.
        this.view = null
        this.listener = null
    }

    constructor(view: View, listener: ErrorListener?) {
        this.view = view
        this.listener = listener
    }

    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

    }

    override fun afterTextChanged(editable: Editable) {

    }

    interface ErrorListener {
        fun onError(v: View, error: String)
    }
}

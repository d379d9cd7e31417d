package id.co.fenbetec.majicplus.listener

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose users override only onTextChanged.
 */
abstract class OnTextChange : TextWatcher {
    /**
     * Both callbacks do nothing; a subclass that needs the final Editable must override
     * afterTextChanged itself.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

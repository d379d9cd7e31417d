package lib.fenbetec.fieldservice.widget

import android.support.design.widget.CoordinatorLayout
import android.support.design.widget.Snackbar
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

/**
 * A Snackbar shown at the top of its parent instead of the bottom.
 */
class TopSnackbar private constructor(private val snackbar: Snackbar) {
    val view: View
        get() = snackbar.view

    fun show() {
        // Gravity is set only under coordinator or frame parents; under any other parent the
        // snackbar keeps its usual place.
        when (val params = view.layoutParams) {
            is CoordinatorLayout.LayoutParams -> params.gravity = Gravity.TOP
            is FrameLayout.LayoutParams -> params.gravity = Gravity.TOP
        }
        snackbar.show()
    }

    companion object {
        const val LENGTH_LONG = Snackbar.LENGTH_LONG

        fun make(view: View, text: CharSequence, duration: Int) = TopSnackbar(Snackbar.make(view, text, duration))
    }
}

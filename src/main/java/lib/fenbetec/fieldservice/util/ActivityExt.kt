/*
 * Extension helpers for activities. They hide the soft keyboard, go back to the previous activity
 * or fragment, show untitled alert dialogs in the app's dialog theme, and set the enter and exit
 * animations for activity changes.
 */
package lib.fenbetec.fieldservice.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import lib.fenbetec.fieldservice.R

/**
 * hide soft keyboard helper method for activity
 * call in any activity where soft keyboard appeared and has to be hide.
 */
fun Activity.hideSoftKeyboard() {
    // The hidden-state flag keeps the keyboard from reopening when the window regains focus, while
    // the call below closes a keyboard that is already showing.
    window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
    )
    // Only when a view has focus:
    currentFocus?.let { v ->
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no flags, the keyboard is hidden even if the user opened it explicitly.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }
}

/**
 * finishing current activity
 * call this to finish an Activity
 */
fun Activity.navigateToPreviousActivity() {
    onBackPressed()
    // overridePendingTransition only affects a finish or start that has just happened, so it must
    // come after onBackPressed.
    slideOutRightTransition()
}

/**
 * go back to previous fragment in fragment stack of activity
 */
fun AppCompatActivity.navigateToPreviousFragment() {
    // Asynchronous: the pop runs when the fragment manager next executes pending work, and nothing
    // happens if the back stack is empty.
    supportFragmentManager.popBackStack()
}

/**
 * helper method to show the error message to user and dismiss upon clicking ok
 */
fun Activity.showOkDialog(
    message: String,
    listener: DialogInterface.OnClickListener?
) {
    // Not cancelable, so the back key and outside taps do not close it; only the OK button does,
    // even when listener is null.
    val alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setMessage(message)
        .setPositiveButton(R.string.action_ok, listener)
        .setCancelable(false)
        .create()
    // Must be called before show(), because window features can't be requested after the content
    // is set.
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    alertDialog.show()
}

/**
 * Yes and No labels come from string resources, and only the Yes button runs caller code.
 */
fun Activity.showYesNoDialog(
    message: String,
    yesListener: DialogInterface.OnClickListener
) {
    // lateinit lets the No listener refer to the dialog before it is assigned; a click can only
    // arrive after the assignment and show().
    lateinit var alertDialog: AlertDialog
    alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setMessage(message)
        .setPositiveButton(R.string.action_yes, yesListener)
        .setNegativeButton(R.string.action_no, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                alertDialog.dismiss()
            }
        })
        .create()
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


    alertDialog.show()

}

/**
 * Same as the resource-label overload, but the caller supplies both button texts.
 */
fun Activity.showYesNoDialog(
    message: String,
    positiveText: String,
    negativeText: String,
    yesListener: DialogInterface.OnClickListener
) {
    lateinit var alertDialog: AlertDialog
    alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setMessage(message)
        .setPositiveButton(positiveText, yesListener)
        .setNegativeButton(negativeText, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                alertDialog.dismiss()
            }
        })
        .create()
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


    alertDialog.show()

}

/**
 * Takes a plain lambda for Yes, wrapped in a click listener below.
 */
fun Activity.showYesNoDialog(
    message: String,
    yesListener: () -> Unit
) {
    lateinit var alertDialog: AlertDialog
    alertDialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setMessage(message)
        .setPositiveButton(R.string.action_yes, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                yesListener.invoke()
            }
        })
        .setNegativeButton(R.string.action_no, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                alertDialog.dismiss()
            }
        })
        .create()
    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)


    alertDialog.show()

}

/**
 * The new activity slides in from the right while the old one slides out to the left.
 */
fun Activity.slideInLeftTransition() {
    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
}

fun Activity.slideInTopTransition() {
    overridePendingTransition(R.anim.slide_in_top, android.R.anim.fade_out)
}

/**
 * Used when closing: the screen being left slides down while the one beneath fades in.
 */
fun Activity.slideOutBottomTransition() {
    overridePendingTransition(android.R.anim.fade_in, R.anim.slide_out_bottom)
}

fun Activity.slideOutRightTransition() {
    overridePendingTransition(android.R.anim.slide_in_left, R.anim.slide_out_right)
}

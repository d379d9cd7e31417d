/*
 * Extension functions on AppCompatActivity for the fine location permission and for user messages.
 * checkLocationPermission either confirms the permission or starts a request, showing a rationale
 * dialog first when the platform asks for one; the outcome arrives later in the activity's
 * permission callback under Constant.REQ_PERM_LOCATION_SETTINGS. showErrorMessage and
 * showInfoMessage only choose a colour for showTopSnackBar, and the two dialog helpers show
 * untitled dialogs styled with AlertDialogTheme.
 */
package id.co.fenbetec.majicplus.util

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.support.annotation.ColorRes
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.TextView

import id.co.fenbetec.majicplus.R

import lib.fenbetec.fieldservice.widget.TopSnackbar

/**
 * Returns true only when the permission is already held. False means a request or a rationale
 * dialog is now pending, so a first call never grants access synchronously.
 */
fun AppCompatActivity.checkLocationPermission(): Boolean {
    if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
        // Here the request is sent only when the user taps OK; leaving the dialog any other way
        // sends no request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {

            // Show an expanation to the user *asynchronously* -- don't block
            // this thread waiting for the user's response! After the user
            // sees the explanation, try again to request the permission.

            val alertDialog = AlertDialog.Builder(this)
                    .setTitle(R.string.title_location_permission)
                    .setMessage(R.string.text_location_permission)
                    .setPositiveButton(R.string.action_ok) { _, i ->
                        ActivityCompat
                                .requestPermissions(this,
                                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                        Constant.REQ_PERM_LOCATION_SETTINGS)
                    }
                    .create()
            alertDialog?.show()
        }
        else {
            // No explanation needed; request the permission
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    Constant.REQ_PERM_LOCATION_SETTINGS)
        }
        return false
    }
    else {
        // Permission has already been granted
        return true
    }
}

/**
 * Shows a long-duration TopSnackbar on root, using the colour resource as background and white
 * message text.
 */
fun AppCompatActivity.showTopSnackBar(root: View, message: String, @ColorRes color: Int) {
    val snackbar = TopSnackbar.make(root, message, TopSnackbar.LENGTH_LONG)
    val layout = snackbar.view

    layout.setBackgroundColor(ContextCompat.getColor(this, color))

    // The text view is found by the design library's snackbar_text id; the cast throws if the
    // layout has no such view.
    val textView = layout.findViewById(android.support.design.R.id.snackbar_text) as TextView
    textView.setTextColor(Color.WHITE)

    snackbar.show()
}

fun AppCompatActivity.showErrorMessage(root: View, message: String) {
    showTopSnackBar(root, message, R.color.red)
}

fun AppCompatActivity.showInfoMessage(root: View, message: String) {
    showTopSnackBar(root, message, R.color.prince_ton_orange)
}

/**
 * The dialog is not cancelable, so OK is its only way out; even with a null listener, pressing OK
 * still closes it.
 */
fun AppCompatActivity.showOkDialog(message: String, listener: DialogInterface.OnClickListener?) {
    val dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        .setMessage(message)
        .setPositiveButton(R.string.action_ok, listener)
        .setCancelable(false)
        .create()
    // Window features can only be requested before the dialog's content is set, so this must come
    // before show().
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.show()
}

fun AppCompatActivity.showYesNoDialog(
        message: String,
        positiveText: String,
        negativeText: String,
        yesListener: DialogInterface.OnClickListener
) {
    // lateinit lets the negative button's listener refer to the dialog before the builder returns
    // it; the listener runs only after show(), when the variable is already set.
    lateinit var dialog: AlertDialog
    dialog = AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .setMessage(message)
            .setPositiveButton(positiveText, yesListener)
            .setNegativeButton(negativeText, object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, i: Int) {
                    dialog.dismiss()
                }
            })
            .create()
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.show()
}

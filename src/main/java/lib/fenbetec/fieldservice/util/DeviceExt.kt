package lib.fenbetec.fieldservice.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.support.v4.content.ContextCompat

/**
 * True only when already granted; it never asks the user, so request the permission separately
 * when false.
 */
fun checkPermission(activity: Activity, permission: String): Boolean =
    ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

fun getOsVersion(context: Context, activity: Activity): String = Build.VERSION.RELEASE

fun getVersionName(context: Context, activity: Activity): String =
    context.packageManager.getPackageInfo(activity.packageName, 0).versionName

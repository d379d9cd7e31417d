/*
 * Shared constants: an error message, data and preference keys, app and OS identifiers, the
 * location permission request code, photo limits, the FileProvider authority, status strings and
 * timing values.
 */
package id.co.fenbetec.majicplus.util

object Constant {
    const val ERROR_REQUEST = "Network Error"

    //data constant
    const val PROFILE = "profile"

    const val APP_SOURCE = "MAGIC+"

    const val OS_TYPE = "Android"

    const val TOKEN = "token"

    //prefkey
    const val PREF_UNIQUE_ID = "pref_unique_id"

    /**
     * Request code that checkLocationPermission passes to requestPermissions; the activity's
     * permission callback must match on it.
     */
    const val REQ_PERM_LOCATION_SETTINGS = 102

    const val MAX_PHOTO = 3

    const val MAX_PHOTO_SIZE = 300

    const val FILE_PROVIDER_AUTH = "id.co.fenbetec.majicplus.fileprovider"

    const val AMAN = "AMAN"

    const val TIDAK_AMAN = "TIDAK_AMAN"

    const val SKIPPED = "SKIPPED"

    const val DELAY: Long = 500

    const val DELAY_RADIO: Long = 500

    const val UPDATE_INTERVAL: Long = 60

    const val LOCATION_DELAY: Long = 600
}

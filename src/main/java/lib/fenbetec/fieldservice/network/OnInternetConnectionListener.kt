/*
 * Callback pair that reports whether an internet connection is available.
 */
package lib.fenbetec.fieldservice.network

interface OnInternetConnectionListener {
    fun onInternetConnected()

    fun onInternetNotConnected()
}

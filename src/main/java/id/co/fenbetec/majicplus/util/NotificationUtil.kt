package id.co.fenbetec.majicplus.util

/**
 * One shared key, so the sending code and the opened screen read the same extra name.
 */
object NotificationUtil {
    /**
     * Extra key of the notification a screen is opened for.
     */
    const val NOTIFICATION_DATA = "notification_data"
}

/*
 * Integer codes, one per API request kind. The 24 codes use each value from 1 to 24 exactly once,
 * but they are grouped by feature rather than by value: the APD and other entry report codes (16,
 * 23) and their status updates (17, 24) sit apart from their neighbours. A new code must therefore
 * be checked against every existing one; the next free value is 25.
 */
package id.co.fenbetec.majicplus.util

object ApiType {
    const val LOGIN = 1
    const val REGISTER_DEVICE = 2
    const val GET_PROBLEM_BY_USER_ID = 3
    const val GET_REPORT_BY_USER_ID = 4

    const val LOGOUT = 5
    const val CHANGE_PASSWORD = 6

    const val GET_ENTRY_REPORT_VENUE_REQUEST = 7
    const val GET_ENTRY_REPORT_APD_REQUEST = 16
    const val GET_ENTRY_REPORT_OTHER_REQUEST = 23

    const val UPLOAD_IMAGE = 8
    const val SEND_PROBLEM = 9
    const val UPDATE_PROBLEM_STATUS = 10

    const val PROBLEM_WITH_FILTER = 11
    const val REPORT_BY_FILTER = 12
    const val MONITORING_WITH_FILTER = 13
    const val MONITORING_DETAIL = 14
    const val UPDATE_REPORT_VENUE_STATUS = 15
    const val UPDATE_REPORT_APD_STATUS = 17
    const val UPDATE_REPORT_OTHER_STATUS = 24
    const val LIST_NOTIFICATION = 18
    const val UNREAD_NOTIFICATION = 19
    const val READ_NOTIFICATION = 20
    const val FIND_GANGGUAN_BY_ID = 21
    const val TRACKING_WORKER = 22
}

package id.co.fenbetec.majicplus.view.contract

import java.util.ArrayList

/**
 * List screen contract like the pull-to-refresh one but with a single loading indicator, plus a
 * callback once the user role is known so the view can adapt to it.
 */
interface ListViewHelper<T> {
    //show the loading
    fun showLoading()

    // hide the loading
    fun hideLoading()

    // show loading error message
    fun showError(message: String)

    // return error message content
    fun errorMessage(): String

    // show retry button if load data error
    fun showRetry()

    // hide retry button
    fun hideRetry()

    // clear all list on load data
    fun clearAllList()

    // show list of data
    fun showList(listData: ArrayList<T>)

    // show next page data
    fun showNextPage(data: T)

    // show empty page
    fun showEmptyPage()

    // hide empty page
    fun hideEmptyPage()

    // handle event after user role get
    fun onUserRoleSet(userRole: String)
}

package id.co.fenbetec.majicplus.view.contract

import java.util.ArrayList

/**
 * List screen contract with three separate loading indicators: the full-screen loading, the
 * pull-to-refresh spinner and the footer used while the next page loads. Each show call is paired
 * with its own hide call.
 */
interface ListPullToRefreshViewHelper<T> {

    //show the loading
    fun showLoading()

    // hide the loading
    fun hideLoading()

    //show pull to refresh Loading
    fun showRefreshLoading()

    // hide pull to refresh Loading
    fun hideRefreshLoading()

    // show footer loading
    fun showFooterLoading()

    //hide footer loading
    fun hideFooterLoading()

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

}

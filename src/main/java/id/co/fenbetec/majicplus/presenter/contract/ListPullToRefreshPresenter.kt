/*
 * Generic paged list contract: first load, next page, full reload, query text, start and stop, and
 * navigation from one T item.
 */
package id.co.fenbetec.majicplus.presenter.contract

interface ListPullToRefreshPresenter<T> {
    fun start()
    fun stop()
    fun loadListForFirstTime()
    fun loadNextPage()
    fun reloadAllList()
    fun navigateToNextPage(data: T)
    fun setQuery(q: String)
}

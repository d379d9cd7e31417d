/*
 * Generic list presenter contract: start and stop, user role setup, loading, a query, and
 * navigation from one T item.
 */
package id.co.fenbetec.majicplus.presenter.contract

interface ListPresenter<T> {
    fun start()
    fun stop()
    fun setUserRole()
    fun loadList()
    fun navigateToNextPage(data: T)
    fun setQuery(q: String)
}

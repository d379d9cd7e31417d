/*
 * Extends BasePresenter with one fetch keyed by id, type and a date range, all passed as strings.
 */
package id.co.fenbetec.majicplus.presenter.contract

interface IMonitoringDetailPresenter : BasePresenter {
    fun getData(id: String, type: String, startDate: String, endDate: String, error: String)
}

/*
 * Single-method contract that fetches monitoring locations.
 */
package id.co.fenbetec.majicplus.presenter.contract

interface MapMonitoringPresenter {
    fun getMonitoringLocations()
}

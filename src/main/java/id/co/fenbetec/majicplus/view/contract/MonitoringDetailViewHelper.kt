/*
 * Detail screen callbacks with paired show and hide calls for loading, the empty view and errors,
 * plus showData for a DetailPoskoDto.
 */
package id.co.fenbetec.majicplus.view.contract

import fenbetec.magic.squash.model.response.dashboard.DetailPoskoDto

interface MonitoringDetailViewHelper {
    fun showLoading()

    fun hideLoading()

    fun showEmptyView()

    fun hideEmptyView()

    fun showError(error: String)

    fun hideError()

    fun showData(data: DetailPoskoDto)
}

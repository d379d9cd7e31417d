/*
 * Callbacks a map monitoring presenter uses: toggle loading, show an error message, and hand over
 * the InfoPoskoDto list to plot on the map.
 */
package id.co.fenbetec.majicplus.view.contract

import fenbetec.magic.squash.model.response.dashboard.InfoPoskoDto

import java.util.ArrayList

interface MapMonitoringViewHelper {
    fun showLoading()

    fun hideLoading()

    fun showErrorMessage(message: String)

    fun showMonitoringLocations(listInfoPoskoDto: ArrayList<InfoPoskoDto>)
}

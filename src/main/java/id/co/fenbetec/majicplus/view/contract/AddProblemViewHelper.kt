/*
 * Callbacks a presenter uses to drive the add-problem screen: loading state, the GangguanDto shown
 * or submitted, and whether zero, one or many GarduInfoDto locations apply.
 */
package id.co.fenbetec.majicplus.view.contract

import fenbetec.magic.squash.model.response.gangguan.GangguanDto
import fenbetec.magic.squash.model.response.gangguan.GarduInfoDto

interface AddProblemViewHelper {
    fun showLoading()

    fun hideLoading()

    fun showGangguan(gangguan: GangguanDto?)

    fun showNoLocation()

    fun showOneLocationLayout(location: GarduInfoDto)

    fun showManyLocationLayout()

    fun showSubmitSuccess(gangguan: GangguanDto)

    fun showErrorMessage(message: String)

}

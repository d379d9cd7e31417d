/*
 * Contract for a presenter that loads locations, sends, updates or closes a gangguan record,
 * starts image and video uploads, and looks up or marks read a notification.
 */
package id.co.fenbetec.majicplus.presenter.contract

import fenbetec.magic.squash.model.request.InputGangguanReq
import fenbetec.magic.squash.model.response.gangguan.GangguanDto
import fenbetec.sinergi.notification.response.NotificationDto

interface AddProblemPresenter {
    fun getLocations()
    fun sendProblem(inputGangguanReq: InputGangguanReq)
    fun updateProblem(inputGangguanReq: InputGangguanReq)
    fun closeProblem(gangguan:GangguanDto)
    fun uploadImage()
    fun uploadVideo()
    fun findGangguanDto(notificationDto: NotificationDto)
    fun ReadNotification(id : Int)
}

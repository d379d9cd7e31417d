/*
 * Extends BasePresenter with one initialisation call whose NotificationDto argument may be null.
 */
package id.co.fenbetec.majicplus.presenter.contract

import fenbetec.sinergi.notification.response.NotificationDto

interface ISplashPresenter : BasePresenter {
    fun initData(notificationData: NotificationDto?)
}

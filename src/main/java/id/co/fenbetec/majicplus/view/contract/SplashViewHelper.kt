/*
 * Splash routing callbacks: open login, open home, or open a problem screen for a NotificationDto.
 */
package id.co.fenbetec.majicplus.view.contract

import fenbetec.sinergi.notification.response.NotificationDto

interface SplashViewHelper {
    fun openLogin()

    fun openHome()

    fun openProblem(notificationDto: NotificationDto)
}

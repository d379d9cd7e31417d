/*
 * Splash screen that builds an optional NotificationDto from the launch extras and hands it to
 * SplashPresenterImpl, which is created with this activity as its view. A DTO is built only when
 * the launching intent carries a NOTIFICATION_DATA extra. Its message comes from NotificationData
 * applied to the "data" extra read as a number, and its id comes from the "id" extra. On an
 * ordinary launch initData receives null. Each navigation callback starts one screen and finishes
 * the splash, so back does not return to it.
 */
package id.co.fenbetec.majicplus.view.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

import fenbetec.sinergi.notification.response.NotificationDto
import fenbetec.sinergi.notification.shared.NotificationData

import id.co.fenbetec.majicplus.R
import id.co.fenbetec.majicplus.presenter.SplashPresenterImpl
import id.co.fenbetec.majicplus.presenter.contract.ISplashPresenter
import id.co.fenbetec.majicplus.util.NotificationUtil
import id.co.fenbetec.majicplus.view.contract.SplashViewHelper

class SplashActivity : AppCompatActivity(), SplashViewHelper {
    private lateinit var presenter: ISplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        presenter = SplashPresenterImpl(this)
        var dto: NotificationDto? = null
        if (intent != null && intent.getSerializableExtra(NotificationUtil.NOTIFICATION_DATA) != null) {
            dto = NotificationDto()

            val notifData: NotificationData = NotificationData()

            var data: String = getIntent().getStringExtra("data")
            dto.message = notifData.data(data.toDouble())
            dto.id = getIntent().getStringExtra("id")
        }

        presenter.initData(dto)
    }

    override fun openHome() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    override fun openLogin() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /**
     * Forwards the DTO under the same NOTIFICATION_DATA key that marked this launch as coming from
     * a notification.
     */
    override fun openProblem(notificationDto: NotificationDto) {
        startActivity(Intent(this, AddProblemActivity::class.java)
                .putExtra(NotificationUtil.NOTIFICATION_DATA, notificationDto))
        finish()
    }

}

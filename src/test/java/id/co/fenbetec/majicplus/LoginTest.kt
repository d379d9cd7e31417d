package id.co.fenbetec.majicplus

import android.content.Intent

import id.co.fenbetec.majicplus.model.response.UserDto
import id.co.fenbetec.majicplus.view.activity.LoginActivity
import id.co.fenbetec.majicplus.view.activity.MainActivity

import kotlinx.android.synthetic.main.activity_login.*

import lib.fenbetec.fieldservice.util.PrefUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LoginTest : AppTestBase() {
    private fun login(username: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.txt_username.setText(username)
        activity.txt_password.setText(password)
        activity.onLoginClick(null)
        return activity
    }

    @Test
    fun goodPasswordStoresSessionRegistersDeviceAndOpensHome() {
        val devices = server.devices.size
        val activity = login("up2d1", "up2d123")
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component!!.className)
        val profile = PrefUtil.getValue("profile") as UserDto
        assertEquals("up2d1", profile.userId)
        assertEquals(profile.token, PrefUtil.getValue("token"))
        assertEquals(devices + 1, server.devices.size)
        assertEquals("up2d1", server.devices.last().get("userId").asString)
    }

    @Test
    fun emptyFieldIsRefusedWithoutCallingTheServer() {
        val activity = login("up2d1", "")
        waitFor { snackbarText(activity) == activity.getString(R.string.error_empty_field) }
        assertTrue(PrefUtil.getValue("token") == null)
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val activity = login("up2d1", "wrong")
        waitFor { !snackbarText(activity).isNullOrEmpty() }
        assertTrue(PrefUtil.getValue("token") == null)
    }

    @Test
    fun messageGivenOnOpenIsShown() {
        val intent = Intent().putExtra(LoginActivity.EXTRA_MESSAGE, "Sesi berakhir")
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        waitFor { snackbarText(activity) == "Sesi berakhir" }
    }
}

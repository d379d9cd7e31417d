package id.co.fenbetec.majicplus

import android.support.design.R as DesignR
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import id.co.fenbetec.majicplus.view.activity.ChangePasswordActivity
import id.co.fenbetec.majicplus.view.activity.LoginActivity
import id.co.fenbetec.majicplus.view.activity.MainActivity

import kotlinx.android.synthetic.main.activity_change_password.*

import lib.fenbetec.fieldservice.util.PrefUtil

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ChangePasswordTest : AppTestBase() {
    private fun snackbars(view: View): List<String> = when {
        view.id == DesignR.id.snackbar_text -> listOf((view as TextView).text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { snackbars(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ChangePasswordActivity.save(current: String, new: String, confirm: String) {
        et_current_password.setText(current)
        et_new_password.setText(new)
        et_retry_password.setText(confirm)
        ll_button.getChildAt(1).performClick()
    }

    private fun ChangePasswordActivity.shows(message: Int) =
        waitFor { getString(message) in snackbars(window.decorView) }

    @Test
    fun eachRuleShowsItsMessageAndOnlyAWrongCurrentPasswordReachesTheServer() {
        signIn("up3b1", "up3b123")
        val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        activity.et_new_password.setText("Ab1#xyz")
        assertEquals(activity.getString(R.string.error_password_length), activity.til_new_password.error)
        assertEquals(View.VISIBLE, activity.tv_strong.visibility)
        activity.et_new_password.setText("Ab1#xyz9")
        assertNull(activity.til_new_password.error)

        activity.save("up3b123", "lemah123", "lemah123")
        activity.shows(R.string.error_msg_change_password)
        assertEquals(View.GONE, activity.tv_strong.visibility)
        activity.save("up3b123", "Baru#2024x", "Baru#2024y")
        activity.shows(R.string.error_confirm_password)
        assertEquals(View.GONE, activity.tv_match.visibility)
        activity.save("Sama#2024x", "Sama#2024x", "Sama#2024x")
        activity.shows(R.string.error_new_password)
        assertEquals("up3b123", server.getPassword("up3b1"))

        activity.save("", "Baru#2024x", "Baru#2024x")
        assertEquals(activity.getString(R.string.error_empty_current_password), activity.til_current_password.error)
        activity.save("salah123", "Baru#2024x", "Baru#2024x")
        activity.shows(R.string.error_internal_server)
        assertEquals(View.VISIBLE, activity.ll_container.visibility)
        assertEquals("up3b123", server.getPassword("up3b1"))
    }

    @Test
    fun validChangeIsStoredClearsTheSessionAndOpensLogin() {
        signIn("induk1", "induk123")
        try {
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            shadowOf(home).clickMenuItem(R.id.action_change_password)
            val opened = nextStarted(home)
            assertEquals(ChangePasswordActivity::class.java.name, opened.component!!.className)
            val activity = Robolectric.buildActivity(ChangePasswordActivity::class.java, opened).setup().get()
            activity.save("induk123", "Induk#2024", "Induk#2024")
            assertEquals(LoginActivity::class.java.name, nextStarted(activity).component!!.className)
            assertEquals("Induk#2024", server.getPassword("induk1"))
            assertNull(PrefUtil.getValue("token"))
        } finally {
            server.users.first { it.get("userId").asString == "induk1" }.addProperty("password", "induk123")
        }
    }
}

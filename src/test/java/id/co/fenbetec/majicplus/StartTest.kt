package id.co.fenbetec.majicplus

import android.os.Looper

import id.co.fenbetec.majicplus.view.activity.LoginActivity
import id.co.fenbetec.majicplus.view.activity.MainActivity
import id.co.fenbetec.majicplus.view.activity.SplashActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

import java.time.Duration

class StartTest : AppTestBase() {
    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().also {
        // Moves the main looper 500 ms on, so tasks the splash posts with a delay up to that have
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The README's start command: the launcher activity and each screen it leads to, printed. */
    @Test
    fun launcherWithoutSessionShowsLogin() {
        val splash = launch()
        val next = nextStarted(splash)
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        for (screen in listOf(splash, login)) {
            // Prints each screen's texts; nothing is asserted about them.
            println("screen: ${screen.javaClass.simpleName} ${texts(screen.window.decorView)}")
        }
    }

    @Test
    fun launcherWithSessionShowsHome() {
        // A stored session sends the splash to the home screen instead.
        signIn("venue1", "venue123")
        assertEquals(MainActivity::class.java.name, nextStarted(launch()).component!!.className)
    }
}

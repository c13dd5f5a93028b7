package hu.renvolio.android.ui.splash

import android.content.Intent
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start from the launcher activity against the stand-in backend: the splash runs the
 * startup checks and hands over to MainActivity with the screen to open.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }

    /** Runs the main looper (and the IO work it waits for) until the splash starts the next screen. */
    private fun nextScreen(activity: SplashActivity): Intent {
        var next: Intent? = null
        idleUntil("the splash to start a screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }

    @Test
    fun withoutStoredSessionOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        val next = nextScreen(splash)

        assertEquals("hu.renvolio.android.ui.main.MainActivity", next.component?.className)
        assertEquals("hu.renvolio.android.ui.login.LoginFragment", next.getStringExtra("KEY_FRAGMENT_NEXT"))
    }

    @Test
    fun withStoredSessionOpensDashboard() {
        signIn()

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreen(splash)

        assertEquals("hu.renvolio.android.ui.main.MainActivity", next.component?.className)
        assertEquals("hu.renvolio.android.ui.dashboard.DashboardFragment", next.getStringExtra("KEY_FRAGMENT_NEXT"))
    }
}

package hu.renvolio.android.ui.splash

import android.content.Intent
import android.os.Looper
import backend.StandInBackend
import hu.renvolio.android.EonApplication
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's start from the launcher activity against the stand-in backend: the splash runs the
 * startup checks and hands over to MainActivity with the screen to open.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInBackend.start(0)
            System.setProperty("eon.service.url", backend.serviceUrl())
            System.setProperty("eon.web.url", backend.baseUrl())
            System.setProperty("eon.probe.address", backend.baseUrl().removePrefix("http://").trimEnd('/'))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    /** Runs the main looper (and the IO work it waits for) until the splash starts the next screen. */
    private fun nextScreen(activity: SplashActivity): Intent {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("The splash started no screen")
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
        val app = RuntimeEnvironment.getApplication() as EonApplication
        runBlocking { app.appComponent.userRepositoryProvider.get().loginWithPassword("teszt@example.hu", "Teszt1234") }

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = nextScreen(splash)

        assertEquals("hu.renvolio.android.ui.main.MainActivity", next.component?.className)
        assertEquals("hu.renvolio.android.ui.dashboard.DashboardFragment", next.getStringExtra("KEY_FRAGMENT_NEXT"))
    }
}

package hu.renvolio.android.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.billing.BillingFragment
import hu.renvolio.android.ui.contacts.ContactsFragment
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.login.LoginFragment
import hu.renvolio.android.ui.privacypolicy.PrivacyPolicyFragment
import hu.renvolio.android.ui.profile.ProfileFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The main screen as a signed-in user reaches it from the splash: the bottom tabs and the drawer
 * entries move between the modules, and log out ends the session and goes back to the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityJobsTest {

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

    private fun signedInMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication() as EonApplication
        runBlocking { app.appComponent.userRepositoryProvider.get().loginWithPassword("teszt@example.hu", "Teszt1234") }
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("KEY_FRAGMENT_NEXT", DashboardFragment::class.qualifiedName)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    /** Runs the main looper, with time for the stand-in server's answers, until [done] holds. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    private fun MainActivity.shows(screen: Class<*>) = screen.isInstance(navigator.currentFragment())

    private fun MainActivity.tap(id: Int) = findViewById<View>(id).performClick()

    @Test
    fun tabsAndDrawerMoveBetweenModules() {
        val main = signedInMain()
        idleUntil("the dashboard") { main.shows(DashboardFragment::class.java) }

        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.billingFragment
        idleUntil("billing") { main.shows(BillingFragment::class.java) }

        main.tap(R.id.tvMenuMyProfile)
        idleUntil("the profile") { main.shows(ProfileFragment::class.java) }

        main.tap(R.id.tvMenuHelp)
        idleUntil("contacts") { main.shows(ContactsFragment::class.java) }

        main.tap(R.id.tvMenuLegal)
        idleUntil("the privacy policy") { main.shows(PrivacyPolicyFragment::class.java) }

        main.tap(R.id.llDashboard)
        idleUntil("the dashboard again") { main.shows(DashboardFragment::class.java) }
    }

    @Test
    fun logOutEndsTheSessionAndOpensSignIn() {
        val main = signedInMain()
        idleUntil("the dashboard") { main.shows(DashboardFragment::class.java) }

        main.tap(R.id.tvMenuLogout)
        idleUntil("the sign-in screen") { main.shows(LoginFragment::class.java) }

        val prefs = (RuntimeEnvironment.getApplication() as EonApplication).appComponent.userPreferencesProvider.get()
        assertNull(prefs.guid)
        assertTrue(main.findViewById<View>(R.id.bottomNavigationView).visibility != View.VISIBLE)
    }
}

package analytics

import android.content.Intent
import android.os.Looper
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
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

/** The analytics events a run logs, read from the Firebase Analytics stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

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

    @Test
    fun openingTheBillingTabLogsTheOverviewWithTheOverdueAmount() {
        val app = RuntimeEnvironment.getApplication() as EonApplication
        runBlocking { app.appComponent.userRepositoryProvider.get().loginWithPassword("teszt@example.hu", "Teszt1234") }
        val intent = Intent(app, MainActivity::class.java)
            .putExtra("KEY_FRAGMENT_NEXT", DashboardFragment::class.qualifiedName)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        val analytics = FirebaseAnalytics.getInstance(app)
        // The stand-in keeps every event of the process: only the ones logged from here on count.
        val before = analytics.loggedEvents.size
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.billingFragment

        fun overviews() = analytics.loggedEvents.drop(before).filter { it.name.startsWith("billing_overview") }
        val deadline = System.currentTimeMillis() + 20_000
        while (overviews().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        val overview = overviews().last()
        // The stand-in user's partner has two open bills, one of them overdue.
        assertEquals("billing_overview_with_payment_overdue", overview.name)
        assertEquals(2, overview.params.getInt("number_of_bills"))
    }
}

package analytics

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signedInMain
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The analytics events a run logs, read from the Firebase Analytics stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventsTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }

    @Test
    fun openingTheBillingTabLogsTheOverviewWithTheOverdueAmount() {
        val app = RuntimeEnvironment.getApplication() as EonApplication
        val main = signedInMain()

        val analytics = FirebaseAnalytics.getInstance(app)
        // The stand-in keeps every event of the process: only the ones logged from here on count.
        val before = analytics.loggedEvents.size
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.billingFragment

        fun overviews() = analytics.loggedEvents.drop(before).filter { it.name.startsWith("billing_overview") }
        idleUntil("the billing overview") { overviews().isNotEmpty() }
        val overview = overviews().last()
        // The stand-in user's partner has two open bills, one of them overdue.
        assertEquals("billing_overview_with_payment_overdue", overview.name)
        assertEquals(2, overview.params.getInt("number_of_bills"))
    }
}

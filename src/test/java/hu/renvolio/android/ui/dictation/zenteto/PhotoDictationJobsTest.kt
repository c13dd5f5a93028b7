package hu.renvolio.android.ui.dictation.zenteto

import hu.renvolio.android.ui.dictation.DictationFragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.StandInBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.dashboard.DashboardFragment
import hu.renvolio.android.ui.main.MainActivity
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import hu.renvolio.android.ui.common.EonInputLayout
import hu.renvolio.android.ui.dictation.abortdictationconfirmation.AbortDictationConfirmationDialogFragment
import hu.renvolio.android.ui.dictation.dictationmethodselector.DictationMethodSelectorDialogFragment
import hu.renvolio.android.ui.dictation.manualdictation.ManualDictationFragment
import hu.renvolio.android.ui.dictation.meterreadhistory.MeterReadHistoryFragment
import hu.renvolio.android.ui.dictation.photodictationagreement.ZenteToAgreementModalFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * Meter reading as a signed-in user reaches it from the main screen's tab: the premises, one
 * premise, the choice of method, leaving a manual reading, and one month's history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PhotoDictationJobsTest {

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

    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun MainActivity.screen() = navigator.currentFragment()!!

    private fun MainActivity.openPremise(): DictationFragment {
        idleUntil("the dashboard") { screen() is DashboardFragment }
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.dictationFragment
        idleUntil("the premises") { screen() is DictationFragment && texts(screen().requireView()).contains("1111 Budapest, Fő utca 1. (gáz)") }
        screen().requireView().findViewById<View>(R.id.premiseButtonTextView).performClick()
        idleUntil("one premise") { texts(screen().requireView()).contains("E1234567") }
        return screen() as DictationFragment
    }

    private inline fun <reified T : DialogFragment> Fragment.dialog(): T {
        idleUntil(T::class.java.simpleName) { childFragmentManager.fragments.any { it is T && it.view != null } }
        return childFragmentManager.fragments.first { it is T } as T
    }

    private fun settle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(1500); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    @Test
    fun explore() {
        val main = signedInMain()
        val premise = main.openPremise()
        premise.requireView().findViewById<View>(R.id.btn_dictation_checkPrepaid_paypal_payment_link).performClick()
        premise.dialog<DictationMethodSelectorDialogFragment>().requireView().findViewById<View>(R.id.layoutPhoto).performClick()
        idleUntil("agreement") { main.screen() is ZenteToAgreementModalFragment }
        settle()
        println("TEXTS1: " + texts(main.screen().requireView()))
        main.screen().requireView().findViewById<View>(R.id.agreeCheckbox).performClick()
        main.screen().requireView().findViewById<View>(R.id.readingAgreementButton).performClick()
        idleUntil("zenteto") { main.screen() is ZenteToFragment }
        settle()
        println("TEXTS2: " + texts(main.screen().requireView()))
    }
}

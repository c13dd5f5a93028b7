package hu.renvolio.android.ui.main

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.partner.state.PartnerSelectorHandler
import backend.StandInBackend
import hu.renvolio.android.EonApplication
import hu.renvolio.android.R
import hu.renvolio.android.ui.main.partnerselector.PartnerSelectorDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import partner.model.PartnerViewPresentationModel
import java.time.Duration

/** Switching the partner: the selector lists the user's partners, the selected one first. */
@RunWith(RobolectricTestRunner::class)
class PartnerSelectorDialogTest {

    /** A host that records the partner the selector hands back. */
    class Host : AppCompatActivity(), PartnerSelectorHandler {
        var picked: PartnerViewPresentationModel? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun getSelectedPartner(): PartnerViewPresentationModel? = null
        override fun selectPartner(partner: PartnerViewPresentationModel) {
            picked = partner
        }
        override fun openPartnerSelector() {}
        override fun setupPartnerSelection() {}
    }

    companion object {
        private lateinit var backend: StandInBackend

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = StandInBackend.start(0)
            System.setProperty("eon.service.url", backend.serviceUrl())
            System.setProperty("eon.web.url", backend.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Test
    fun listsPartnersAndHandsBackThePickedOne() {
        val app = RuntimeEnvironment.getApplication() as EonApplication
        runBlocking { app.appComponent.userRepositoryProvider.get().loginWithPassword("teszt@example.hu", "Teszt1234") }
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = PartnerSelectorDialogFragment()
        dialog.show(host.supportFragmentManager, PartnerSelectorDialogFragment.TAG)

        var list: RecyclerView? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline && (list?.childCount ?: 0) == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            list = dialog.view?.findViewById(R.id.partnerList)
            Thread.sleep(10)
        }

        assertEquals(2, list!!.adapter!!.itemCount)
        list.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1000002", host.picked?.partnerId)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}

package hu.renvolio.android.ui.main

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.partner.state.PartnerSelectorHandler
import hu.renvolio.android.R
import hu.renvolio.android.ui.main.partnerselector.PartnerSelectorDialogFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import partner.model.PartnerViewPresentationModel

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
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }

    @Test
    fun listsPartnersAndHandsBackThePickedOne() {
        signIn()
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = PartnerSelectorDialogFragment()
        dialog.show(host.supportFragmentManager, PartnerSelectorDialogFragment.TAG)

        var list: RecyclerView? = null
        idleUntil("the partner list") { list = dialog.view?.findViewById(R.id.partnerList); (list?.childCount ?: 0) > 0 }

        assertEquals(2, list!!.adapter!!.itemCount)
        list!!.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("1000002", host.picked?.partnerId)
        assertTrue(dialog.isRemoving || !dialog.isAdded)
    }
}

package app.login.flow

import co.zsmb.rainbowcake.base.OneShotEvent
import hu.renvolio.android.EonApplication
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.ui.main.idleUntil
import hu.renvolio.android.ui.main.signIn
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import partner.model.PartnerViewPresentationModel
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The main screen's session jobs against the stand-in backend: partner switch and log out. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowPresenterTest {

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication() as EonApplication

    private fun loggedInPresenter(): LoginFlowPresenter {
        signIn()
        return app.injector.viewModelFactory().create(LoginFlowPresenter::class.java)
    }

    @Test
    fun switchesToThePickedPartner() {
        val presenter = loggedInPresenter()
        val events = mutableListOf<OneShotEvent>()
        presenter.events.observeForever { events += it.event }
        presenter.finishLogin()
        val content = presenter.viewState as ContentViewState
        assertEquals(2, content.partnerModel.partners.size)

        presenter.selectPartner(content.partnerModel.partners[1] as PartnerViewPresentationModel)
        idleUntil("the partner change") { events.any { it is PartnerSelectionChangedEvent } }

        assertEquals("1000002", (events.last() as PartnerSelectionChangedEvent).partner.partnerId)
        assertEquals("1000002", presenter.inMemoryDataSource.partner?.partnerId)
    }

    @Test
    fun logOutForgetsTheSession() {
        val presenter = loggedInPresenter()
        val preferences = app.appComponent.userPreferencesProvider.get()
        assertTrue(preferences.guid != null)

        presenter.logout()
        idleUntil("the log out") { preferences.guid == null }

        assertNull(preferences.guid)
        assertEquals(SpinnerItem, presenter.viewState)
    }
}

package app.login.flow

import android.os.Looper
import backend.StandInBackend
import co.zsmb.rainbowcake.base.OneShotEvent
import hu.renvolio.android.EonApplication
import kotlinx.coroutines.runBlocking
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The main screen's session jobs against the stand-in backend: partner switch and log out. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowPresenterTest {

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

    private val app get() = RuntimeEnvironment.getApplication() as EonApplication

    private fun loggedInPresenter(): LoginFlowPresenter {
        runBlocking { app.appComponent.userRepositoryProvider.get().loginWithPassword("teszt@example.hu", "Teszt1234") }
        return app.injector.viewModelFactory().create(LoginFlowPresenter::class.java)
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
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
        runUntil { events.any { it is PartnerSelectionChangedEvent } }

        assertEquals("1000002", (events.last() as PartnerSelectionChangedEvent).partner.partnerId)
        assertEquals("1000002", presenter.inMemoryDataSource.partner?.partnerId)
    }

    @Test
    fun logOutForgetsTheSession() {
        val presenter = loggedInPresenter()
        val preferences = app.appComponent.userPreferencesProvider.get()
        assertTrue(preferences.guid != null)

        presenter.logout()
        runUntil { preferences.guid == null }

        assertNull(preferences.guid)
        assertEquals(SpinnerItem, presenter.viewState)
    }
}

package app.login.recaptcha

import android.content.Intent
import android.widget.Button
import app.passwordrequest.NewPasswordRequestInput
import app.passwordrequest.NewPasswordRequestInteractors
import app.passwordrequest.NewPasswordRequestViewModel
import app.passwordrequest.SuccessState
import app.passwordrequest.loadForm
import app.passwordrequest.submit
import app.sync.StateSyncJob
import app.sync.UnderMaintenanceDependencies
import app.sync.UnderMaintenanceViewModel
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import hu.renvolio.android.EonApplication
import hu.renvolio.android.ui.main.StandInServer
import hu.renvolio.android.R
import hu.renvolio.android.ui.versionupgrade.VersionUpgradeActivity
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import undermaintenance.NavigateToDashboard

/**
 * The account jobs through the app's own view models and coroutines, wired by the app's object
 * graph, against the stand-in backend on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app get() = RuntimeEnvironment.getApplication() as EonApplication

    private fun lastEvent(viewModel: RainbowCakeViewModel<*>): OneShotEvent? = viewModel.events.value?.event

    @Test
    fun logInWithWrongThenRightPassword() = runBlocking {
        val viewModel = LoginViewModel(
            LoginPresenter(app.injector.userRepositoryProvider.get(), app.injector.profileRepositoryProvider.get())
        )

        LoginFlowCoroutine(viewModel, app, "teszt@example.hu", "rossz").run()
        val error = viewModel.viewState as ErrorState
        assertEquals("Hibás felhasználónév vagy jelszó.", error.message)
        assertEquals(R.string.title_invalid_details, error.titleRes)
        assertNull(lastEvent(viewModel))

        LoginFlowCoroutine(viewModel, app, "teszt@example.hu", "Teszt1234").run()
        val event = lastEvent(viewModel) as PasswordChangedEvent
        // The server does not ask for a new password, so the app goes on to onboarding or the main screen.
        assertEquals(false, event.hasValidPassword)
        assertEquals(PrefilledState("teszt@example.hu", "Teszt1234", null), viewModel.viewState)
    }

    @Test
    fun requestNewPassword() = runBlocking {
        val viewModel = NewPasswordRequestViewModel(
            NewPasswordRequestInteractors(app.injector.userRepositoryProvider.get(), app.injector.configRepositoryProvider.get())
        )
        viewModel.loadForm()
        assertTrue(viewModel.viewState is NewPasswordRequestInput)

        viewModel.submit("", "", "", "", "", "teszt@example.hu")
        assertEquals("teszt@example.hu", (viewModel.viewState as SuccessState).email)
    }

    @Test
    fun maintenanceScreenLeavesOnceTheServiceAnswers() = runBlocking {
        val viewModel = UnderMaintenanceViewModel(
            UnderMaintenanceDependencies(app.injector.userRepositoryProvider.get(), app.injector.versionRepositoryProvider.get())
        )
        // Without a session there is nothing to check: the user stays on the maintenance screen.
        StateSyncJob(viewModel).run()
        assertNull(lastEvent(viewModel))

        app.injector.userRepositoryProvider.get().loginWithPassword("teszt@example.hu", "Teszt1234")
        StateSyncJob(viewModel).run()
        assertEquals(NavigateToDashboard, lastEvent(viewModel))
    }

    @Test
    fun versionUpgradeOpensTheStorePage() {
        val activity = Robolectric.buildActivity(VersionUpgradeActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.versionUpgradeButton).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=${activity.packageName}", intent.dataString)
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = StandInServer.start()
        @AfterClass @JvmStatic fun stopBackend() = StandInServer.stop()
    }
}

/*
 * Drives the splash screen from loading to one navigation event. The steps run in order, each off
 * the main thread: startup check, policies, config, auth check, then login for a logged-in user. A
 * failed startup check or login ends the flow through handleResult. A failed config goes there
 * too, but the flow continues.
 */
package app.startup

import android.net.Uri
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import splash.Loading
import splash.SplashViewModel
import splash.VersionUpgradeRequired

/**
 * Runs the startup checks (startup check, policies, config, auth, login) and emits
 * the screen to show next.
 */
class StartupFlowLambda(
    private val interactor: SplashViewModel,
    private val link: String?,
) {
    suspend operator fun invoke() {
        val viewModel = interactor.interactors

        interactor.setState(Loading)

        val sqlite = withContext(Dispatchers.IO) {
            viewModel.checkStartup()
        }
        // The startup check's data is the upgrade-required flag.
        val isUpgradeRequired: Boolean = if (sqlite is Success<*>) {
            sqlite.data as Boolean
        } else {
            return interactor.handleResult(sqlite, link)
        }
        // A required upgrade stops startup on the upgrade screen, and no login is tried.
        if (isUpgradeRequired) {
            interactor.emit(VersionUpgradeRequired)
            return
        }

        // The policies result is not checked.
        withContext(Dispatchers.IO) { ReadyCheckLambda(viewModel).invoke() }

        // A failed config is handled, but the startup goes on.
        val cfg = withContext(Dispatchers.IO) { ConfigWaitLambda(viewModel).invoke() }
        if (cfg !is Success<*>) {
            interactor.handleResult(cfg, link)
        }

        val checkAuth = withContext(Dispatchers.IO) {
            viewModel.checkAuth()
        }
        val isLoggedIn = checkAuth as Boolean
        if (isLoggedIn) {
            val login = withContext(Dispatchers.IO) { LoginAndDeepLinkLambda(viewModel, link).invoke() }
            val loginResult = if (login is Success<*>) {
                login.data as LoginResult
            } else {
                return interactor.handleResult(login, link)
            }
            // A password init goes to the login screen before onboarding or the deep link are
            // considered.
            if (loginResult.isPasswordInit) {
                interactor.emit(NavigateToLoginEvent(link))
                return
            }
            if (loginResult.needsOnboarding) {
                // The onboarded version is stored before the onboarding screen is emitted.
                viewModel.partnerInteractor.userPreferences.onboardedAppVersion = "2.5.12"
                interactor.emit(ContinueEvent.INSTANCE)
                return
            }
            // This is the same photo-dictation test used during login: either the host itself, or
            // the app link host with that first path segment. No link gives false.
            val checkLink = link?.let {
                val uri = Uri.parse(it)
                uri.host == PHOTO_DICTATION_SEGMENT ||
                    uri.host == APPLINK_HOST && uri.pathSegments.firstOrNull() == PHOTO_DICTATION_SEGMENT
            } ?: false
            if (checkLink) {
                interactor.emit(NavigateToZenteTo(loginResult.isBusiness, loginResult.premise))
                return
            }
            interactor.emit(DismissEvent.INSTANCE)
        } else {
            // Without a login, the login screen opens after a half-second pause and receives the
            // link.
            delay(500L)
            interactor.emit(NavigateToLoginEvent(link))
        }
    }

    companion object {
        private const val APPLINK_HOST = "applink.vendor.example"
        private const val PHOTO_DICTATION_SEGMENT = "photo-dictation"
    }
}

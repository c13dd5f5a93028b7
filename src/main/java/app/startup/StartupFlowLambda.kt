package app.startup

import U7.j_2
import android.net.Uri
import app.backend.api.Success
import u9.C_2
import u9.K_2

/**
 * Runs the startup checks (startup check, policies, config, auth, login) and emits
 * the screen to show next.
 */
class StartupFlowLambda(
    private val interactor: LoginInteractor,
    private val link: String?,
) {
    suspend operator fun invoke() {
        val viewModel = interactor.interactors

        interactor.setState(LoginSuccess)

        val sqlite = C_2.w(K_2.b) {
            viewModel.checkStartup()
        }
        // A failed startup check ends the flow through handleResult before any other step runs.
        val isDataDeleted: Boolean = if (sqlite is Success) {
            sqlite.data as Boolean
        } else {
            return interactor.handleResult(sqlite, link)
        }
        // Deleted data stops startup on the unknown-error screen, and no login is tried.
        if (isDataDeleted) {
            interactor.emit(UnknownErrorViewState)
            return
        }

        // The result is not checked, so the policies never block startup.
        C_2.w(K_2.b) { ReadyCheckLambda(viewModel).invoke() }

        // A failed config is handled, but the startup goes on.
        val cfg = C_2.w(K_2.b) { ConfigWaitLambda(viewModel).invoke() }
        if (cfg !is Success) {
            interactor.handleResult(cfg, link)
        }

        val checkAuth = C_2.w(K_2.b) {
            viewModel.checkAuth()
        }
        val isLoggedIn = checkAuth as Boolean
        if (isLoggedIn) {
            val login = C_2.w(K_2.b) { LoginAndDeepLinkLambda(viewModel, link).invoke() }
            val loginResult = if (login is Success) {
                login.data as LoginResult
            } else {
                return interactor.handleResult(login, link)
            }
            // Checks run in order: password init, onboarding, then deep link. The first match
            // emits and returns.
            if (loginResult.isPasswordInit) {
                interactor.emit(NavigateToLoginEvent(link))
                return
            }
            if (loginResult.needsOnboarding) {
                // The onboarded version is stored before the agreement screen is emitted.
                viewModel.partnerInteractor.userPreferences.onboardedAppVersion = "2.5.12"
                interactor.emit(ZenteToAgreementViewState)
                return
            }
            // This test must match the one in LoginAndDeepLinkLambda, which loads the premise
            // passed on here.
            val checkLink = link?.let {
                val uri = Uri.parse(it)
                uri.host == PHOTO_DICTATION_SEGMENT ||
                    uri.host == APPLINK_HOST && j_2.E(uri.pathSegments) == PHOTO_DICTATION_SEGMENT
            } ?: false
            if (checkLink) {
                interactor.emit(NavigateToZenteTo(loginResult.isBusiness, loginResult.premise))
                return
            }
            interactor.emit(DismissEvent)
        } else {
            C_2.g(500L)
            interactor.emit(NavigateToLoginEvent(link))
        }
    }

    companion object {
        private const val APPLINK_HOST = "applink.vendor.example"
        private const val PHOTO_DICTATION_SEGMENT = "photo-dictation"
    }
}

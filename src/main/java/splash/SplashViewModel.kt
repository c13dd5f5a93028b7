package splash

import app.backend.api.ApiErrorResult
import app.backend.api.ApiResult
import app.backend.api.Cancelled
import app.backend.api.NoBillsResult
import app.backend.api.EmptyResult
import app.backend.api.HttpError
import app.backend.api.NetworkErrorResult
import app.startup.LoginInteractors
import app.startup.NavigateToLoginEvent
import co.zsmb.rainbowcake.base.OneShotEvent
import co.zsmb.rainbowcake.base.RainbowCakeViewModel

/**
 * Runs the startup checks for SplashActivity (StartupFlowLambda) and tells it where to go next.
 */
class SplashViewModel(
    val interactors: LoginInteractors,
) : RainbowCakeViewModel<SplashViewState>(Loading) {

    fun setState(state: SplashViewState) {
        viewState = state
    }

    fun emit(event: OneShotEvent) {
        postEvent(event)
    }

    /**
     * A failed step ends the startup on an error screen, except a refused login, which goes to the
     * login screen with the deep link kept.
     */
    fun handleResult(result: ApiResult<*>, link: String?) {
        when (result) {
            is ApiErrorResult<*> -> emit(NavigateToLoginEvent(link))
            is Cancelled -> setState(NoInternetError)
            is NoBillsResult -> setState(MaintenanceBreakError)
            is EmptyResult<*>, is HttpError<*>, is NetworkErrorResult -> setState(ServerDownError)
            else -> setState(UnknownError)
        }
    }
}

sealed class SplashViewState

object Loading : SplashViewState()

object NoInternetError : SplashViewState()

object MaintenanceBreakError : SplashViewState()

object ServerDownError : SplashViewState()

object UnknownError : SplashViewState()

/** The server asks for a newer app version. */
object VersionUpgradeRequired : OneShotEvent

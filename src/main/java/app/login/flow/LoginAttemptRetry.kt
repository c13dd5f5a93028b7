/*
 * Switches the selected partner. It shows the requested partner's presentation, then runs
 * LoginCall on the IO dispatcher. On success it posts a selection-changed event. On any other
 * result it restores the previous partner model and posts a failure event.
 */
package app.login.flow

import app.backend.api.ErrorResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel

internal suspend fun LoginFlowPresenter.LoginAttemptRetry(
    request: PartnerViewPresentationModel
) {
    val currentViewModel = viewModel
    // Does nothing unless the screen already shows content with a partner model, because that
    // model is needed as the fallback.
    val fallbackState = currentState() as? ContentViewState ?: return
    val fallbackModel = fallbackState.partnerModel ?: return
    val viewData = currentViewModel.buildPartnerPresentation(request) ?: return
    val loadingState = ContentViewState(viewData, false)
    setState(loadingState)
    val result = withContext(Dispatchers.IO) { currentViewModel.LoginCall(request) }
    when (result) {
        is Success -> postEvent(PartnerSelectionChangedEvent(viewData.partner))
        else -> {
            setState(ContentViewState(fallbackModel, false))
            delay(250)
            // A null result from LoginCall is reported as ErrorResult.
            postEvent(PartnerSelectionFailedEvent(result ?: ErrorResult))
        }
    }
}

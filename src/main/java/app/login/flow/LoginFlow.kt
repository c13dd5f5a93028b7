/*
 * Runs SubmitLoginRequest on the IO dispatcher and ignores its result. It then builds a
 * presentation with no request: null shows the spinner, otherwise the content is shown and a
 * partner-selection event is posted.
 */
package app.login.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginFlowPresenter.LoginFlow() {
    val currentViewModel = viewModel
    withContext(Dispatchers.IO) { currentViewModel.SubmitLoginRequest() }
    val payload = currentViewModel.buildPartnerPresentation(null)
    if (payload == null) {
        setState(SpinnerItem)
    } else {
        setState(ContentViewState(payload, true))
        postEvent(PartnerSelectionChangedEvent(payload.partner))
    }
}

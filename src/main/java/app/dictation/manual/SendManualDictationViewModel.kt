/*
 * Drives the manual send screen, which starts in the loading state; each send shows loading, then
 * the presenter's result or the no-internet state.
 */
package app.dictation.manual

import co.zsmb.rainbowcake.base.RainbowCakeViewModel
import extensions.isInternetAvailable
import hu.renvolio.android.domain.model.Dictation
import senddictation.LoadingViewState
import senddictation.NoInternetViewState
import senddictation.SendManualDictationViewState

class SendManualDictationViewModel(
    private val sendManualDictationPresenter: SendManualDictationPresenter
) : RainbowCakeViewModel<SendManualDictationViewState>(LoadingViewState) {

    /** Sends the readings of the premise; without a connection nothing is sent. */
    fun sendDictations(premiseId: String, dictations: List<Dictation>) = execute(true) {
        // Loading is set first so that a repeated send shows the spinner again until the new
        // result arrives.
        viewState = LoadingViewState
        viewState = if (isInternetAvailable()) {
            sendManualDictationPresenter.sendDictations(premiseId, dictations)
        } else {
            // Without a connection the presenter is never called.
            NoInternetViewState
        }
    }
}

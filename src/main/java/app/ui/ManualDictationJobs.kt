package app.ui

import app.backend.api.Success
import app.dictation.SwitchLambda
import extensions.isInternetAvailable
import partner.model.PartnerViewPresentationModel

/**
 * Loads the premise's meters (SwitchLambda kind 4 builds the model) and shows them with the current
 * connection state. A failed load leaves the screen loading.
 */
fun ManualDictationViewModel.fetchData(premiseId: String, partner: PartnerViewPresentationModel?) {
    execute {
        val result = manualDictationPresenter.interactor.fetchPremisesWithMeterData(false)
            .map(SwitchLambda(4, manualDictationPresenter, premiseId))
        if (result is Success<*>) {
            viewState = ManualDictationReady(partner, result.data as ManualDictationPresentationModel, isInternetAvailable())
        }
    }
}

/** Checks the connection again; the answer goes to the screen as OnInternetConnectionCheckEvent. */
fun ManualDictationViewModel.checkInternetConnection() {
    execute {
        postEvent(OnInternetConnectionCheckEvent(isInternetAvailable()))
    }
}

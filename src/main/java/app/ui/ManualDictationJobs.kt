package app.ui

import app.backend.api.Success
import extensions.isInternetAvailable
import partner.model.PartnerViewPresentationModel

/**
 * Loads the premise's meters (the presenter builds the model) and shows them with the current
 * connection state. A failed load leaves the screen loading.
 */
fun ManualDictationViewModel.fetchData(premiseId: String, partner: PartnerViewPresentationModel?) {
    execute {
        val result = manualDictationPresenter.interactor.fetchPremisesWithMeterData(false)
            .map { manualDictationPresenter.toPresentationModel(it, premiseId) }
        if (result is Success) {
            viewState = ManualDictationReady(partner, result.value, isInternetAvailable())
        }
    }
}

/** Checks the connection again; the answer goes to the screen as OnInternetConnectionCheckEvent. */
fun ManualDictationViewModel.checkInternetConnection() {
    execute {
        postEvent(OnInternetConnectionCheckEvent(isInternetAvailable()))
    }
}

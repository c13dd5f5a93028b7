/*
 * Submits the agreement choice: it first republishes the ready state with the new value, then
 * sends the choice to the repository and posts AcceptedState or hands the failure on.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement

import app.backend.api.Success

internal suspend fun ZenteToAgreementViewModel.submitAgreement(agreed: Boolean, premiseId: String) {
    // With no ready state there is nothing to update, so the call returns.
    val previousReadyState = viewState as? ReadyState ?: return

    viewState = previousReadyState.run {
        ReadyState(partnerViewPresentationModel, selectedPremise, premises, numberOfMeters, legalText, true, isStatic, agreed)
    }

    val result = presenter.legalAgreementInteractor.setLegalAgreement(premiseId, agreed)
    if (result is Success) {
        postEvent(AcceptedState(agreed))
    } else {
        handleResult(result, previousReadyState.partnerViewPresentationModel)
    }
}

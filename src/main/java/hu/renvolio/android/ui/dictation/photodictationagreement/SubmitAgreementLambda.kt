package hu.renvolio.android.ui.dictation.photodictationagreement

import app.backend.api.Success

internal suspend fun ZenteToAgreementViewModel.submitAgreement(agreed: Boolean, premiseId: String) {
    // Does nothing unless the current state is ReadyState.
    val previousReadyState = currentState() as? ReadyState ?: return

    // Shows the choice before the request returns. On failure, errors are handled with the earlier
    // state's partner model.
    setReadyState(previousReadyState.copy(isButtonsGroupVisible = true, isAccepted = agreed))

    val result = presenter.legalAgreementInteractor.setLegalAgreement(premiseId, agreed)
    if (result is Success) {
        setState(AcceptedState(agreed))
    } else {
        handleResult(result, previousReadyState.partnerViewPresentationModel)
    }
}

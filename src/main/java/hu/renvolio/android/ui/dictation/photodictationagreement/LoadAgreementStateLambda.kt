/*
 * Loads one premise's meter count, its legal agreement and the full premise list, then joins the
 * three results with combineThree. A success either posts an accepted event, publishes a
 * ReadyState, or posts EmptyState; any other result goes to handleResult.
 */
package hu.renvolio.android.ui.dictation.photodictationagreement

import app.backend.api.ApiResult
import app.backend.api.Success
import partner.model.PartnerViewPresentationModel

internal suspend fun ZenteToAgreementViewModel.loadAgreementState(
    premiseId: String,
    isButtonsGroupVisible: Boolean,
    partnerViewPresentationModel: PartnerViewPresentationModel
) {
    val premiseResult = presenter.loadDictation(premiseId)
    val agreementResult = presenter.legalAgreementInteractor.fetchLegalAgreement(premiseId)
    val premisesResult = presenter.loadLegalAgreement()
    val result = ApiResult.combineThree(premiseResult, agreementResult, premisesResult, ::Triple)
    if (result is Success) {
        val (meters, agreement, allPremises) = result.data
        // isAccepted can be null, and comparing it with true treats null as not accepted.
        val agreementAccepted = agreement.isAccepted == true
        if (agreementAccepted && isButtonsGroupVisible) {
            postEvent(AcceptedState(true))
        } else if (agreement.isStatic && !partnerViewPresentationModel.isBusiness || isButtonsGroupVisible) {
            val selectedPremises = allPremises
                .find { it.premiseId == premiseId }
            viewState = ReadyState(
                partnerViewPresentationModel, selectedPremises, allPremises,
                meters, agreement.text, false, agreement.isStatic, agreement.isAccepted
            )
        } else {
            postEvent(EmptyState.INSTANCE)
        }
    } else {
        handleResult(result, null)
    }
}

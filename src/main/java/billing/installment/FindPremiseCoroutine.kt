package billing.installment

import app.backend.api.ErrorResult
import app.backend.api.PartnerSelectionError
import app.backend.api.Success
import app.dictation.SwitchLambda

suspend fun findPremise(state: BrataLorEditorPresenter, idString: String): PartnerSelectionError<Failure, BillState> {
    val premisesWithReading =
        state.dictationRepository.fetchPremisesWithMeterData(withActualMeterData = false)
    // If the fetch fails, or no premise matches idString, this returns ErrorResult and bills are
    // never requested.
    val premises = (premisesWithReading as? Success)?.data ?: return ErrorResult
    val premise = premises.firstOrNull { it.premiseId == idString }
        ?: return ErrorResult
    val billsResult =
        state.billingRepository.getInstallmentBillings(premise.premiseId, withBaseSideData = false)
    return billsResult.fold(SwitchLambda(6, state, premise))
}

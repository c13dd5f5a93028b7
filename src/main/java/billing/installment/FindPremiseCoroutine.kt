/*
 * Looks up a premise by id among the premises with meter data and returns its installment billings
 * result, mapped through SwitchLambda.
 */
package billing.installment

import app.backend.api.ErrorResult
import app.backend.api.ApiResult
import app.backend.api.Success
import app.dictation.SwitchLambda

suspend fun findPremise(state: BrataLorEditorPresenter, idString: String): ApiResult<*> {
    val premisesWithReading =
        state.dictationRepository.fetchPremisesWithMeterData(false)
    // A non-Success fetch or no premise matching idString returns ErrorResult; on duplicate ids
    // the first match wins.
    val premises = (premisesWithReading as? Success)?.data ?: return ErrorResult
    val premise = premises.firstOrNull { it.premiseId == idString }
        ?: return ErrorResult
    val billsResult =
        state.billingRepository.getInstallmentBillings(premise.premiseId, false)
    return billsResult.map(SwitchLambda(6, state, premise))
}

/*
 * Converts each bill item into a SaveBrataLorModel, keeping item order, and submits the whole list
 * through the billing repository's fetchAndCombine.
 */
package billing.installment

import app.backend.api.ApiResult
import app.installment.InstallmentBillingsModel
import hu.renvolio.android.domain.model.SaveBrataLorModel

suspend fun saveBrataLor(
    state: BrataLorEditorPresenter,
    billState: InstallmentBillingsModel,
): ApiResult<*> {
    return state.billingRepository.fetchAndCombine(
        ArrayList<SaveBrataLorModel>(billState.items.size).apply {
            billState.items.forEach {
                add(
                    SaveBrataLorModel(
                        it.premiseId,
                        it.originalMeterId,
                        it.meterNumber,
                        it.fromDate,
                        it.newConsumption ?: 0,
                    )
                )
            }
        },
    )
}

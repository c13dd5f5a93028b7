package app.bill

import app.backend.api.ApiResult
import hu.renvolio.android.domain.model.EBill

/**
 * Changes the billing method of the bill to e-bill with the given bank account.
 */
class EBillFetchLambda(
    private val repository: EBillSetBankAccountPresenter,
    private val billNumber: String,
    private val contractId: String,
) {
    suspend operator fun invoke(): ApiResult<*> {
        // The list always holds exactly one bill number, so only this bill is switched.
        return repository.billingInteractor.changeBillingMethod(
            listOf(billNumber),
            EBill.BillingMethod.E_BILL,
            contractId,
        )
    }
}

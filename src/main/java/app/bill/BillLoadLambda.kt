package app.bill

import app.backend.api.ApiResult

/**
 * Clears the e-bills of the given account.
 */
class BillLoadLambda(
    private val repository: EBillSetBankAccountPresenter,
    private val accountNumber: String,
) {
    suspend operator fun invoke(): ApiResult<*> {
        // Used when not changing to e-bill. The given account's e-bills are cleared.
        return repository.billingInteractor.clearEBills(accountNumber)
    }
}

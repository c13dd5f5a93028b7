package app.bill

import app.backend.api.ApiResult

/**
 * Loads the e-bills and maps them to the bank account rows.
 */
class ConsentStatusLambda(
    private val repository: EBillSetBankAccountPresenter,
    private val forced: Boolean,
) {
    suspend operator fun invoke(): ApiResult<*> {
        // This always requests without a forced refresh. The forced flag only reaches the row
        // mapper.
        return repository.billingInteractor.getEBills(false).map(BankAccountItemsMapper(forced))
    }
}

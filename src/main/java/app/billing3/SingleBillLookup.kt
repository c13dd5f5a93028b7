/*
 * Fetches the e-bills and, when exactly one exists, also loads the metered premises and a session
 * for that bill's account, then combines all three results. In every other case only the e-bill
 * result is mapped.
 */
package app.billing3

import app.backend.api.ApiResult
import app.backend.api.ResultCombiner
import app.backend.api.Success
import app.eon.lambda.DispatchLambda
import hu.renvolio.android.domain.model.EBill
import hu.renvolio.android.domain.model.EBillsAndBankAccounts

internal suspend fun singleBillLookup(repository: EBillPresenter): ApiResult<*> {
    val result = repository.billingInteractor.getEBills(false)
    // Only continue when exactly one e-bill is available
    if (result !is Success<*> || (result.value as EBillsAndBankAccounts).eBills.size != 1) {
        return result.map(DispatchLambda(repository, 2))
    }
    val single: EBill = (result.value as EBillsAndBankAccounts).eBills.first()
    val secondFun = repository.dictationInteractor.fetchPremisesWithMeterData(false)
    // The session uses the single bill's accountNumber, as the accountId path does with its given
    // account.
    val thirdFun = repository.billingInteractor.requestSession(single.accountNumber)
    return ResultCombiner.combineThree(
        thirdFun,
        secondFun,
        result,
        BillsPresentationFunction(1, repository, single)
    )
}

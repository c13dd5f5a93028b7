/*
 * Requests the premises with meter data, the e-bills and a session for the given account, then
 * merges the three results through ResultCombiner.combineThree with BillsPresentationFunction.
 */
package app.billing3

import app.backend.api.ApiResult
import app.backend.api.ResultCombiner

internal suspend fun billAccountsCoroutine(
    repository: EBillPresenter,
    accountId: String,
): ApiResult<*> {
    val premisesResult = repository.dictationInteractor.fetchPremisesWithMeterData(false)
    val eBillsResult = repository.billingInteractor.getEBills(false)
    val sessionResult = repository.billingInteractor.requestSession(accountId)
    // Results are passed session first, then premises, then e-bills, which differs from the order
    // they were requested.
    return ResultCombiner.combineThree(
        sessionResult,
        premisesResult,
        eBillsResult,
        BillsPresentationFunction(0, repository, accountId)
    )
}

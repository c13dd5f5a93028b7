/*
 * Returns the billing repository's getInvoices2 result, called with false.
 */
package app.presenter

import app.backend.api.ApiResult

class QuerySessionState(private val repository: LoginPresenter) {
    suspend fun run(): ApiResult<*> = repository.billingRepository.getInvoices2(false)
}

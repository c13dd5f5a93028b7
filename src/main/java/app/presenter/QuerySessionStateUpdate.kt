/*
 * Returns the billing repository's open-items result, called with false.
 */
package app.presenter

import app.backend.api.ApiResult

class QuerySessionStateUpdate(private val repository: LoginPresenter) {
    suspend fun run(): ApiResult<*> = repository.billingRepository.getOpenItems(false)
}

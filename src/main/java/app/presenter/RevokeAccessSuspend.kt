/*
 * Fetches messages and maps the result's value to Unit, discarding the payload.
 */
package app.presenter

import app.backend.api.ApiResult

class RevokeAccessSuspend(private val repository: LoginPresenter) {
    suspend fun run(): ApiResult<*> {
        return repository.messagesRepository.fetchMessages().map { }
    }
}

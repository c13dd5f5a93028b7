/*
 * Returns the messages repository's outage-message load, called with true, unchanged.
 */
package app.presenter

import app.backend.api.ApiResult

class PrefetchSessionData(private val repository: LoginPresenter) {
    suspend fun run(): ApiResult<*> {
        return repository.messagesRepository.loadOutageMessages(true)
    }
}

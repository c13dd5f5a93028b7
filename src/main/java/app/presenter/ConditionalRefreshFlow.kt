/*
 * Checks the session, then either publishes the session data alone or loads user details and
 * publishes both together, sending a failure at either step to the presenter's generic result
 * handler.
 */
package app.presenter

import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConditionalRefreshFlow(private val presenter: Presenter, private val refresh: Boolean) {
    suspend fun run() {
        val repository = presenter.loginPresenter

        val sessionResult = repository.checkSession()
        if (sessionResult !is Success) {
            presenter.handleResult(sessionResult)
            return
        }

        val sessionPayload = sessionResult.value

        // With refresh set, state gets a null profile and the user-details call is skipped
        // entirely.
        if (refresh) {
            presenter.updateState(dataState = DataState(sessionPayload, null))
            return
        }

        val detailsResult = withContext(Dispatchers.IO) {
            repository.loadUserDetails()
        }

        if (detailsResult is Success) {
            val profile = detailsResult.value
            presenter.emit(UiState(dataState = DataState(sessionPayload, profile)))
        } else {
            presenter.handleResult(detailsResult)
        }
    }
}

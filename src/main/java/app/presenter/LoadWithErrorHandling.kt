/*
 * Runs the combined open-items and invoices load on the IO dispatcher and turns its outcome into
 * the presenter's error state.
 */
package app.presenter

import app.backend.api.ApiErrorResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadWithErrorHandling(private val presenter: Presenter) {
    suspend fun load() {
        val repository = presenter.loginPresenter

        val result = withContext(Dispatchers.IO) {
            CombinedLoadJob(repository).run(this)
        }

        when (result) {
            is Success<*> -> {
                val payload = result.value as BillingPresentationModel
                // A foreign billing model is replaced by null, so it ends in the same
                // ErrorState(null) as an API error.
                val errorState = ErrorState(payload.takeUnless { it.isForeign })

                presenter.updateState(errorState = errorState)
            }

            is ApiErrorResult<*> -> {
                presenter.updateState(errorState = ErrorState(null))
            }

            else -> {
                presenter.handleResult(result)
            }
        }
    }
}

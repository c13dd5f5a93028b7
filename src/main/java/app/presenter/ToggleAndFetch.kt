/*
 * When disabled, loads user details on the IO dispatcher and emits them with an empty payload, or
 * passes a failure to the generic handler; when enabled, stores the given partner model with an
 * empty payload and no profile, without loading anything.
 */
package app.presenter

import app.backend.api.Success
import app.customerservice.EmptyPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel

class ToggleAndFetch(private val enabled: Boolean, private val presenter: Presenter, private val request: PartnerViewPresentationModel) {
    suspend fun run() {
        val repository = presenter.loginPresenter

        if (!enabled) {
            val profileResult = withContext(Dispatchers.IO) { repository.loadUserDetails() }

            if (profileResult is Success) {
                presenter.emit(UiState(dataState = DataState(EmptyPayload, profileResult.value)))
            } else {
                presenter.handleResult(profileResult)
            }

            return
        }

        presenter.updateState(partner = request, dataState = DataState(EmptyPayload, null))
    }
}

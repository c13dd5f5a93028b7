package app.presenter

import app.backend.api.ApiErrorResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadDataAndSetState(private val presenter: Presenter) {
    suspend fun run() {
        val repository = presenter.loginPresenter

        val result = withContext(Dispatchers.IO) {
            LoadPartnerDetails(repository).run()
        }

        when (result) {
            is Success -> {
                presenter.updateState(uiEvent = UiEvent(result.value))
            }

            is ApiErrorResult -> {
                // An API error still yields an event with empty newest and oldest lists and
                // refresh off, instead of the generic handler.
                presenter.updateState(uiEvent = UiEvent(DictationPresentationModel(billListNewest = emptyList(), billListOldest = emptyList(), refresh = false)))
            }

            else -> {
                presenter.handleResult(result)
            }
        }
    }
}

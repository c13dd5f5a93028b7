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
            is Success<*> -> {
                presenter.updateState(uiEvent = DictationLoadedState(result.value as DictationPresentationModel))
            }

            is ApiErrorResult<*> -> {
                // An API error still yields a loaded state with empty active and inactive lists,
                // instead of the generic handler.
                presenter.updateState(uiEvent = DictationLoadedState(DictationPresentationModel(emptyList(), emptyList(), false)))
            }

            else -> {
                presenter.handleResult(result)
            }
        }
    }
}

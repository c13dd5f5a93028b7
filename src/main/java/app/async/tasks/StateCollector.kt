package app.async.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backend.api.Success

internal class StateCollector(
    private val owner: UserIdViewModel
) {
    suspend operator fun invoke() {
        // Only a ready state is refreshed; any other state returns without showing loading.
        val currentState = owner.currentState() as? UserIdReady ?: return
        // The presentation model is kept so a failed fetch can restore it.
        owner.setState(LoadingState(currentState.partnerViewPresentationModel))

        val result = withContext(Dispatchers.IO) {
            FetchTokenSuspend(owner.userIdPresenter)
        }

        if (result is Success) {
            owner.emitEvent(OnDeleteSuccess(result.value as Boolean?))
        } else {
            owner.onResult(result, currentState.partnerViewPresentationModel)
        }
    }
}

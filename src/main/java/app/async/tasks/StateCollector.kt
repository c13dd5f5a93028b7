/*
 * Only acts when the owner's view state is UserIdReady. It switches the view to a loading state,
 * runs FetchTokenSuspend on Dispatchers.IO, and then either posts OnDeleteSuccess or passes the
 * result to onResult.
 */
package app.async.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.backend.api.ApiResult
import app.backend.api.Success

class StateCollector(
    private val owner: UserIdViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentState = owner.viewState as? UserIdReady ?: return
        owner.viewState = LoadingState(currentState.partnerViewPresentationModel)

        val result = withContext(Dispatchers.IO) {
            FetchTokenSuspend(owner.userIdPresenter)()
        }

        if (result is Success<*>) {
            owner.postEvent(OnDeleteSuccess(result.value as Boolean))
        } else {
            // Uses the model captured before the loading state replaced the view state.
            owner.onResult(result as ApiResult<*>, currentState.partnerViewPresentationModel)
        }
    }
}

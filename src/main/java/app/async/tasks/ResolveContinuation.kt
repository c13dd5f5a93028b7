package app.async.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel
import app.backend.api.ApiResult
import app.backend.api.Success

/** Loads the user id data for the selected partner off the main thread and hands the outcome to [host]. */
class ResolveContinuation(private val host: UserIdViewModel, private val req: PartnerViewPresentationModel) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val mapper: ProfileStateMapper = host.userIdPresenter
        val business: Boolean = req.isBusiness
        // The loader runs on the given dispatcher. Only a Success reaches the view state, and its
        // data must be UserIdPresentationModel or the cast throws. Every other result goes to onResult.
        val combined: ApiResult<*> = withContext(Dispatchers.IO) {
            with(ParallelCombiner(business, mapper)) { invoke() }
        }
        if (combined is Success) {
            host.viewState = UserIdReady(req, combined.data as UserIdPresentationModel)
        } else {
            host.onResult(combined, req)
        }
    }
}

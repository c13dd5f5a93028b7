package app.async.tasks

import kotlinx.coroutines.withContext
import partner.model.PartnerViewPresentationModel
import repository.RepositoryResult
import app.backend.api.Success

/** Loads the user id data for the selected partner off the main thread and hands the outcome to [host]. */
class ResolveContinuation(private val host: UserIdViewModel, private val req: PartnerViewPresentationModel) : suspend () -> Unit {

    override suspend fun invoke() {
        val mapper: ProfileStateMapper = host.presenter
        val business: Boolean = req.businessChoice
        // The loader runs on the given dispatcher. Only a Success reaches setState, and its data
        // must be UserIdDetails or the cast throws. Every other result goes to onResult.
        val combined: RepositoryResult = withContext(u9.K_2.b) {
            UserIdDataLoader(business, mapper).invoke()
        }
        if (combined is Success) {
            host.setState(UserIdReady(req, combined.data as UserIdDetails))
        } else {
            host.onResult(combined, req)
        }
    }
}

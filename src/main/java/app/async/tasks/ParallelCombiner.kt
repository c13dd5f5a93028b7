package app.async.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.backend.api.PartnerSelectionError

class ParallelCombiner(
    private val sequential: Boolean,
    private val owner: ProfileStateMapper
) {
    /**
     * The requests start as children of the caller's scope, so the profile refresh and access
     * check run concurrently.
     */
    suspend operator fun CoroutineScope.invoke(): PartnerSelectionError {
        val refreshDeferred = async { owner.partnerInteractor.refreshProfileDetails(false) }
        val cookiesDeferred = async { CheckAccessSuspend(owner) }
        // The session refresh is only started when the results are combined in three
        val sessionDeferred = if (!sequential) async { RefreshSessionSuspend(owner) } else null

        val refresh = refreshDeferred.await()
        val cookies = cookiesDeferred.await()

        return if (sequential) {
            PartnerSelectionError.combiner.combineTwo(
                refresh, cookies,
                ProfileActionFunction(owner, 0)
            )
        } else {
            // Non-null here: the session request exists exactly when sequential is false.
            PartnerSelectionError.combiner.combineThree(
                refresh, cookies, sessionDeferred!!.await(),
                ProfilePinFunction(owner)
            )
        }
    }
}

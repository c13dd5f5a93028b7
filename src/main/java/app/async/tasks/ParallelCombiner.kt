/*
 * Runs a profile-details refresh and an access check concurrently in the caller's scope, then
 * merges their results into one ApiResult. When sequential is true, the two results are combined
 * with ProfileActionFunction. Otherwise a session refresh also runs alongside them, is awaited
 * last, and all three are combined with ProfilePinFunction.
 */
package app.async.tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.backend.api.ResultCombiner
import app.backend.api.ApiResult

class ParallelCombiner(
    private val sequential: Boolean,
    private val owner: ProfileStateMapper
) {
    suspend operator fun CoroutineScope.invoke(): ApiResult<*> {
        val refreshDeferred = async { owner.partnerInteractor.refreshProfileDetails(false) }
        val cookiesDeferred = async { CheckAccessSuspend(owner)() as ApiResult<*> }
        // The session refresh is only started when the results are combined in three
        val sessionDeferred = if (!sequential) async { RefreshSessionSuspend(owner)() as ApiResult<*> } else null

        val refresh = refreshDeferred.await()
        val cookies = cookiesDeferred.await()

        return if (sequential) {
            ResultCombiner.combineTwo(
                refresh, cookies,
                ProfileActionFunction(owner, 0)
            )
        } else {
            ResultCombiner.combineThree(
                refresh, cookies, sessionDeferred!!.await(),
                ProfilePinFunction(owner)
            )
        }
    }
}

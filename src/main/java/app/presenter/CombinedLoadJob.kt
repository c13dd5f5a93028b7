package app.presenter

import app.async.tasks.ProfileActionFunction
import app.backend.api.ApiResult
import app.backend.api.ResultCombiner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CombinedLoadJob(private val repository: LoginPresenter) {
    suspend fun run(scope: CoroutineScope): ApiResult<*> {
        // Both requests run concurrently in the caller's scope; the first is awaited before the second.
        val openItems = scope.async { QuerySessionStateUpdate(repository).run() }
        val invoices = scope.async { QuerySessionState(repository).run() }
        // A failure thrown by either request is rethrown by await here. Combine takes open items
        // first and invoices second.
        return ResultCombiner.combineTwo(
            openItems.await(),
            invoices.await(),
            ProfileActionFunction(repository, 9)
        )
    }
}

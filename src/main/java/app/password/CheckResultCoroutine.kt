/*
 * Suspends until a Boolean arrives through ContinuationHelper, then sets the view model's state to
 * Initial on true and Closed on false.
 */
package app.password

import app.model.ContinuationHelper
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun checkResultCoroutine(viewModel: ProfilePasswordViewModel) {
    // The lambda returns either the Boolean at once or the suspension marker; in the latter case
    // the coroutine resumes later without dispatcher interception.
    when (suspendCoroutineUninterceptedOrReturn<Boolean> { ContinuationHelper.runSuspending(it) }) {
        true -> viewModel.viewState = Initial.INSTANCE
        false -> viewModel.viewState = Closed.INSTANCE
    }
}

/** The job PasswordFieldAction starts on the view model: the check above, run once. */
class CheckResultCoroutine(private val viewModel: ProfilePasswordViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkResultCoroutine(viewModel)
}

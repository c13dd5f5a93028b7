/*
 * Shows the spinner, then clears the notification registration and logs out on the IO dispatcher.
 */
package app.login.flow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginFlowPresenter.StartLoginFlow() {
    setState(SpinnerItem)
    val currentViewModel = viewModel
    withContext(Dispatchers.IO) { currentViewModel.ClearSessionAndRefresh() }
}

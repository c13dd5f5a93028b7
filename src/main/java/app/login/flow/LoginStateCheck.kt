/*
 * Resumes a stored session. With no stored guid it returns at once. Otherwise the session restore
 * and then the version fetch run on the IO dispatcher, and their results choose between the
 * reload, maintenance and upgrade events or finishing login.
 */
package app.login.flow

import app.backend.api.ApiErrorResult
import app.backend.api.HttpError
import app.backend.api.NoBillsResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LoginFlowPresenter.LoginStateCheck() {
    val currentViewModel = viewModel
    val hasStoredSession = currentViewModel.userRepository.secureStorageDataSource.guid != null
    if (!hasStoredSession) return
    val sessionResult = withContext(Dispatchers.IO) { currentViewModel.AwaitSessionCheck() }
    when (sessionResult) {
        is HttpError, is ApiErrorResult -> {
            postEvent(ReloadPartnersEvent)
            return
        }
        is NoBillsResult -> {
            postEvent(MaintenanceEvent)
            return
        }
        else -> Unit
    }
    val refreshResult = withContext(Dispatchers.IO) { currentViewModel.AwaitRefreshToken() }
    // A non-Success version result posts nothing.
    if (refreshResult is Success) {
        if (refreshResult.value) {
            postEvent(VersionUpgradeEvent)
        } else {
            finishLogin()
        }
    }
}

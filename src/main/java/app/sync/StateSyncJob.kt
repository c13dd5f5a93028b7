package app.sync

import app.backend.api.NoBillsResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import undermaintenance.NavigateToDashboard
import undermaintenance.NavigateToVersionUpgrade

class StateSyncJob(
    private val presenter: UnderMaintenanceViewModel,
) {

    suspend fun run() {
        // Without a stored session there is nothing to restore, so the user stays here.
        if (presenter.presenter.authInteractor.secureStorageDataSource.guid == null) {
            // No session in storage
            return
        }
        val getSessionResult = withContext(Dispatchers.IO) {
            RepositoryFetchJob(presenter.presenter).run()
        }
        // Only NoBillsResult stops here; other failures still go on to the version fetch.
        if (getSessionResult is NoBillsResult) {
            // Result failure
            return
        }
        val versionResult = withContext(Dispatchers.IO) {
            RepositoryLoadJob(presenter.presenter).run()
        }
        // True means this version is too old: the upgrade screen follows, otherwise the main screen.
        // A failed fetch leaves the user here.
        if (versionResult is Success) {
            if (versionResult.value == true) {
                presenter.postEvent(NavigateToVersionUpgrade)
            } else {
                presenter.postEvent(NavigateToDashboard)
            }
        }
    }
}

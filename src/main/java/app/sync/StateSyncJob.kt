package app.sync

import app.backend.api.NoBillsResult
import app.backend.api.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StateSyncJob(
    private val presenter: UnderMaintenanceViewModel,
) {

    suspend fun run() {
        // Without a stored session there is nothing to restore, so no banner is shown.
        if (presenter.presenter.authInteractor.secureStorageDataSource.storedSession() == null) {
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
        // True shows the success banner and false the info banner. A failed fetch shows none.
        if (versionResult is Success) {
            if (versionResult.data) {
                presenter.showInfoBanner(SuccessBannerItem)
            } else {
                presenter.showInfoBanner(InfoBannerItem)
            }
        }
    }
}

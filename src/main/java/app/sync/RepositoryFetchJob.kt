package app.sync

import app.backend.api.ErrorResult
import app.model.Result

class RepositoryFetchJob(
    private val presenter: UnderMaintenanceDependencies,
) {

    /**
     * Restores the stored session through the auth interactor.
     */
    suspend fun run(): Result<Unit, ErrorResult> {
        return presenter.authInteractor.restoreSession()
    }
}

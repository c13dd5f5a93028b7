package app.sync

import app.backend.api.ErrorResult
import app.model.Result

class RepositoryLoadJob(
    private val presenter: UnderMaintenanceDependencies,
) {

    /**
     * Fetches the version flag that later picks the banner.
     */
    suspend fun run(): Result<Boolean, ErrorResult> {
        return presenter.versionInteractor.fetchVersion()
    }
}

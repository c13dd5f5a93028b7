/*
 * Fetches the app version through the version interactor and returns its result unchanged.
 */
package app.sync

import app.backend.api.ApiResult

class RepositoryLoadJob(
    private val presenter: UnderMaintenanceDependencies,
) {

    suspend fun run(): ApiResult<*> {
        return presenter.versionInteractor.fetchVersion()
    }
}

/*
 * Restores the stored auth session and returns the interactor's result unchanged.
 */
package app.sync

import app.backend.api.ApiResult

class RepositoryFetchJob(
    private val presenter: UnderMaintenanceDependencies,
) {

    suspend fun run(): ApiResult<*> {
        return presenter.authInteractor.restoreSession()
    }
}

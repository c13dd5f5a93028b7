package app.login.flow

import app.backend.api.ApiResult

internal suspend fun LoginFlowInteractor.AwaitRefreshToken(): ApiResult<Boolean> {
    // The Boolean decides in LoginStateCheck between posting VersionUpgradeEvent and finishing login.
    @Suppress("UNCHECKED_CAST")
    return versionRepository.fetchVersion() as ApiResult<Boolean>
}

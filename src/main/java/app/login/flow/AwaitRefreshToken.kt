package app.login.flow

import app.backend.api.ApiResult

internal suspend fun LoginFlowInteractor.AwaitRefreshToken(): ApiResult<Boolean> {
    // The Boolean decides in LoginStateCheck between posting VersionUpgradeEvent and finishing login.
    return versionRepository.fetchVersion()
}

package app.login.flow

import app.backend.api.ApiResult

internal suspend fun CustomerServiceFinderViewModel.AwaitRefreshToken(): ApiResult<Boolean> {
    // The Boolean decides in LoginStateCheck between posting BillingState and finishing login.
    return versionRepository.fetchVersion()
}

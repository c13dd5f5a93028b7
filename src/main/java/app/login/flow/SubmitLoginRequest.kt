/*
 * Logs in with the guid from secure storage, returning ErrorResult without sending a request when
 * no guid is stored.
 */
package app.login.flow

import hu.renvolio.android.data.network.model.login.LoginRequest
import app.backend.api.ApiResult
import app.backend.api.ErrorResult

internal suspend fun LoginFlowInteractor.SubmitLoginRequest(): ApiResult<*> {
    val userToken = userRepository.secureStorageDataSource.guid
        ?: return ErrorResult
    return userRepository.login(LoginRequest(guid = userToken))
}

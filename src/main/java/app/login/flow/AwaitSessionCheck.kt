/*
 * Returns the user repository's session-restore result unchanged, with no handling here.
 */
package app.login.flow

import app.backend.api.ApiResult

internal suspend fun LoginFlowInteractor.AwaitSessionCheck(): ApiResult<*> {
    return userRepository.restoreSession()
}

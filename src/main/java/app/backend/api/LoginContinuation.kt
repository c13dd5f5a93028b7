/*
 * Passes the caller's LoginRequest unchanged to userApi.login, wrapped in a NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.login.LoginRequest

internal suspend fun UserRepository.loginContinuation(request: LoginRequest) =
    userApi.login(NetworkModel(request))

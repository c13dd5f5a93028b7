/*
 * Calls userApi.logout with a no-argument NetworkRequestBaseModel wrapped in a NetworkModel and
 * returns its result.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

internal suspend fun UserRepository.baseRequestOpenContinuation() =
    userApi.logout(NetworkModel(NetworkRequestBaseModel()))

/*
 * Calls userApi.createSessionBase with a no-argument NetworkRequestBaseModel wrapped in a
 * NetworkModel and returns its result.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.NetworkRequestBaseModel

internal suspend fun UserRepository.baseRequestLoadContinuation() =
    userApi.createSessionBase(NetworkModel(NetworkRequestBaseModel()))

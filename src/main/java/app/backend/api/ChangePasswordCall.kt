/*
 * Forwards a prepared password-change request to the user API, wrapping it in NetworkModel each
 * time it is invoked.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.password.ChangePasswordRequest

internal class ChangePasswordCall(private val api: UserRepository, private val request: ChangePasswordRequest) {

    suspend operator fun invoke() = api.userApi.changePassword(NetworkModel(request))

}

/*
 * Sends the given name, possibly null, to userApi.savePrivateName inside a PrivateNameSaveRequest
 * wrapped by NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.partner.PrivateNameSaveRequest

class PrivateNameSaveCall(
    private val repository: ProfileRepository,
    private val name: String?
) {
    suspend operator fun invoke() =
        repository.userApi.savePrivateName(NetworkModel(PrivateNameSaveRequest(name)))
}

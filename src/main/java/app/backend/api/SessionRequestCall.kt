/*
 * Asks userApi to create a session for the given request wrapped in NetworkModel.
 * DictationRepository invokes it right before saving readings.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.session.SessionRequest

class SessionRequestCall(
    private val repository: DictationRepository,
    private val request: SessionRequest
) {
    suspend operator fun invoke() = repository.userApi.createSession(NetworkModel(request))
}

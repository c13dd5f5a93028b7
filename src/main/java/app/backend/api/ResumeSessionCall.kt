/*
 * Creates a session from a prepared request through the user repository's userApi, the same
 * request the other session-opening calls send.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.session.SessionRequest

internal class ResumeSessionCall(private val api: UserRepository, private val request: SessionRequest) {

    suspend operator fun invoke() = api.userApi.createSession(NetworkModel(request))
}

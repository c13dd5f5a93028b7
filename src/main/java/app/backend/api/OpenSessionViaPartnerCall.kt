/*
 * Creates a session through the profile repository's userApi. It sends the same createSession
 * request as the billing and user repository session calls.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.session.SessionRequest

internal class OpenSessionViaPartnerCall(private val owner: ProfileRepository,
                                         private val request: SessionRequest) {

    suspend operator fun invoke() = owner.userApi.createSession(NetworkModel(request))
}

/*
 * Creates a session from a prepared request through the billing repository's userApi, wrapping the
 * request in NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.session.SessionRequest

internal class OpenSessionCall(
    private val api: BillingRepository,
    private val request: SessionRequest
) {

    suspend operator fun invoke() = api.userApi.createSession(NetworkModel(request))
}

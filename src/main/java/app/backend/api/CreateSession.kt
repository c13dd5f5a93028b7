/*
 * Creates a user session, then returns the billing API's BrataLor read response.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.session.SessionRequest
import hu.renvolio.android.data.network.model.billing.BrataLorRequest
import hu.renvolio.android.data.network.model.billing.BrataLorResponse
import retrofit2.Response

suspend fun createSession(service: BillingRepository, sessionRequest: SessionRequest): Response<NetworkModel<BrataLorResponse>> {
    // This response is not checked, and the read below starts only after this call returns.
    service.userApi.createSession(NetworkModel(sessionRequest))

    return service.billingApi.readBrataLor(NetworkModel(BrataLorRequest()))
}

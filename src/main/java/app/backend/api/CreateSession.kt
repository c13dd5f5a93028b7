package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.session.SessionRequest

suspend fun createSession(service: BillingRepository, sessionRequest: SessionRequest): ResponseResult<BrataLorResponse?> {
    // Session creation finishes before installment billing is requested, and its own result is
    // discarded.
    service.userApi.createSession(NetworkModel(sessionRequest))

    return service.billingApi.requestBrataLor()
}

package app.backend.api

import app.model.BrataLorApi

/**
 * Delegates to BrataLorApi with this repository's billing API.
 */
internal class BrataLorFetchAction(
    private val client: BillingRepository
) {
    suspend operator fun invoke() = BrataLorApi.requestBrataLor(client.billingApi)
}

package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.BrataLorRequest

/**
 * Reads the installment billings with this repository's billing API, as BrataLorApi does.
 */
internal class BrataLorFetchAction(
    private val client: BillingRepository
) {
    suspend operator fun invoke() = client.billingApi.readBrataLor(NetworkModel(BrataLorRequest()))
}

/*
 * Fetches open items from the billing API using a parameterless request in a NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.OpenItemsRequest

suspend fun fetchOpenItems(service: BillingRepository) =
    service.billingApi.getOpenItems(
        NetworkModel(
            OpenItemsRequest()
        )
    )

/*
 * Fetches invoices from the billing API using a parameterless request in a NetworkModel.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.InvoicesRequest

suspend fun fetchInvoices(service: BillingRepository) =
    service.billingApi.getInvoices(
        NetworkModel(
            InvoicesRequest()
        )
    )

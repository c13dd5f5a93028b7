/*
 * Reads the e-bill data through the billing API, sending a request with no parameters.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.ebill.EBillReadRequest

suspend fun fetchEBillRead(service: BillingRepository) =
    service.billingApi.readEBill(
        NetworkModel(
            EBillReadRequest()
        )
    )

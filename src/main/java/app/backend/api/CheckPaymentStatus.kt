/*
 * Asks the billing API for the payment status of one transaction ID, sent inside a NetworkModel
 * envelope.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.billing.PaymentStatusCheckRequest

suspend fun checkPaymentStatus(
    service: BillingRepository,
    transactionId: String
) =
    service.billingApi.checkPaymentStatus(
        NetworkModel(
            PaymentStatusCheckRequest(transactionId)
        )
    )

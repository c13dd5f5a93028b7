/*
 * Pays the given open bills through the billing API. Each OpenBill is mapped to its network model,
 * and all of them are sent together in one payment request.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.ResultsWrapper
import hu.renvolio.android.data.network.model.billing.OpenBillNetworkModel
import hu.renvolio.android.data.network.model.billing.PaymentRequest
import hu.renvolio.android.domain.model.OpenBill

internal class PayOpenBillsCall(private val api: BillingRepository, private val bills: List<OpenBill>) {

    /**
     * An empty list still sends a payment request, with no bills in it.
     */
    suspend operator fun invoke() = api.billingApi.createPayment(
        NetworkModel(PaymentRequest(ResultsWrapper(bills.map { OpenBillNetworkModel(it) })))
    )
}

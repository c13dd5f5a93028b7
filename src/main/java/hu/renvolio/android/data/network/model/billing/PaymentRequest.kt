package hu.renvolio.android.data.network.model.billing

import json.JsonName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/***
 * Payment request body
 */
class PaymentRequest(
    @field:JsonName("OpenItems") val openBills: ResultsWrapper<OpenBillNetworkModel>
) : NetworkRequestBaseModel() {

    /**
     * Always holds exactly one PaymentOrdersWrapper built from its defaults.
     */
    private val Payments = ResultsWrapper(
        listOf(
            PaymentOrdersWrapper()
        ))

    /**
     * The default value allows the no-argument construction used above.
     */
    data class PaymentOrdersWrapper(
        @field:JsonName("PaymentOrder")
        val paymentOrder: ResultsWrapper<PaymentOrderResponseElement> = ResultsWrapper()
    )
}

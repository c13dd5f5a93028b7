/*
 * Request body that carries the open bills under the OpenItems key, builds on
 * NetworkRequestBaseModel and holds a private payments wrapper.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkRequestBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/***
 * Payment request body
 */
class PaymentRequest(
    @field:SerializedName("OpenItems") val openBills: ResultsWrapper<OpenBillNetworkModel>
) : NetworkRequestBaseModel() {

    /**
     * Built with one PaymentOrdersWrapper, whose paymentOrder uses the no-argument ResultsWrapper
     * default.
     */
    private val Payments = ResultsWrapper(
        listOf(
            PaymentOrdersWrapper()
        ))

    data class PaymentOrdersWrapper(
        @field:SerializedName("PaymentOrder")
        val paymentOrder: ResultsWrapper<PaymentOrderResponseElement> = ResultsWrapper()
    )
}

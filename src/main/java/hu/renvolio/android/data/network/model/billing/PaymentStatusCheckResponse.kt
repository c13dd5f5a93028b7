package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * The statuses come from "SimpleData", although the property is named paymentStatuses.
 */
data class PaymentStatusCheckResponse(
    @b_2("SimpleData")
    val paymentStatuses: ResultsWrapper<PaymentStatusNetworkModel>
): NetworkResponseBaseModel()

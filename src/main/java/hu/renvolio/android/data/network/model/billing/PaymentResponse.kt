package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

/**
 * Carries the orders in a ResultsWrapper, alongside the fields inherited from
 * NetworkResponseBaseModel.
 */
data class PaymentResponse(
    @b_2("Payments")
    val payments: ResultsWrapper<OrderNetworkModel>
): NetworkResponseBaseModel()

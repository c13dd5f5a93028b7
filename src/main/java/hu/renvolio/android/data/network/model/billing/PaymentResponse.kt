/*
 * Holds a Gson-parsed response whose "Payments" JSON field becomes a ResultsWrapper of
 * OrderNetworkModel items, alongside what NetworkResponseBaseModel adds.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class PaymentResponse(
    @SerializedName("Payments")
    val payments: ResultsWrapper<OrderNetworkModel>
): NetworkResponseBaseModel()

/*
 * Holds a Gson-parsed status check response; its "SimpleData" JSON field is read into a
 * ResultsWrapper of PaymentStatusNetworkModel items.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.NetworkResponseBaseModel
import hu.renvolio.android.data.network.model.ResultsWrapper

data class PaymentStatusCheckResponse(
    @SerializedName("SimpleData")
    val paymentStatuses: ResultsWrapper<PaymentStatusNetworkModel>
): NetworkResponseBaseModel()

package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

/***
 * Networkmodel subtype of OrderNetworkModel contains bill items information from the backend payment gateways response
 */
data class PaymentOrderResponseElement(
    @field:SerializedName("OrderPname")
    val orderName: String,
    @field:SerializedName("OrderPcode")
    val orderCode: String,
    @field:SerializedName("OrderPinfo")
    val orderInfo: String,
    @field:SerializedName("OrderPrice")
    val orderPrice: String,
    @field:SerializedName("OrderQty")
    val orderQuantity: String,
    @field:SerializedName("OrderVat")
    val orderVat: String
)

package hu.renvolio.android.data.network.model.billing

import json.JsonName

/***
 * Networkmodel subtype of OrderNetworkModel contains bill items information from the backend payment gateways response
 */
data class PaymentOrderResponseElement(
    @field:JsonName("OrderPname")
    val orderName: String,
    @field:JsonName("OrderPcode")
    val orderCode: String,
    @field:JsonName("OrderPinfo")
    val orderInfo: String,
    @field:JsonName("OrderPrice")
    val orderPrice: String,
    @field:JsonName("OrderQty")
    val orderQuantity: String,
    @field:JsonName("OrderVat")
    val orderVat: String
)

package hu.renvolio.android.data.network.model.billing

import json.JsonName

import hu.renvolio.android.data.network.model.ResultsWrapper

/***
 * Networkmodel from the backend payment gateways response
 */
data class OrderNetworkModel(
    @field:JsonName("OrderRef")
    val orderRef: String,
    @field:JsonName("Merchant")
    val merchant: String,
    @field:JsonName("OrderDate")
    val orderDate: String,
    @field:JsonName("PayMethod")
    val paymentMethod: String,
    @field:JsonName("Language")
    val language: String,
    @field:JsonName("OrderTimeout")
    val orderTimeout: String,
    @field:JsonName("TimeoutUrl")
    val timeOutUrl: String,
    @field:JsonName("Action")
    val actionUrl: String,
    @field:JsonName("BackRef")
    val backRef: String,
    @field:JsonName("BillFname")
    val billFirstname: String,
    @field:JsonName("BillLname")
    val billLastname: String,
    @field:JsonName("BillEmail")
    val billEmail: String,
    @field:JsonName("OrderHash")
    val orderHash: String,
    @field:JsonName("BillCity")
    val billCity: String,
    @field:JsonName("BillCountrycode")
    val billCountryCode: String,
    @field:JsonName("BillAddress")
    val billAddress: String,
    @field:JsonName("BillAddress2")
    val billAddress2: String,
    @field:JsonName("BillZipcode")
    val billZipCode: String,
    @field:JsonName("BillState")
    val billState: String,
    @field:JsonName("PricesCurrency")
    val pricesCurrency: String,
    @field:JsonName("PaymentOrder")
    val paymentOrder: ResultsWrapper<PaymentOrderResponseElement>
) {
    /***
     * Map values with the form labels to use in request form
     * @return Map<String, String>
     */
    fun toPaymentForm(): Map<String, String> {
        // Only the first PaymentOrder item is sent; any further items are ignored, and an empty
        // results list throws here. The "[]" keys carry a single value each. mapOf keeps insertion
        // order, so fields are emitted in the order listed. Keys must stay unique, since a
        // repeated key would silently keep only the last value. Values go out as received from the
        // gateway response, with no formatting or escaping applied, so ORDER_HASH must still match
        // them.
        return mapOf(
            "MERCHANT" to merchant,
            "ORDER_REF" to orderRef,
            "ORDER_DATE" to orderDate,
            "ORDER_PNAME[]" to paymentOrder.results[0].orderName,
            "ORDER_PCODE[]" to paymentOrder.results[0].orderCode,
            "ORDER_PINFO[]" to paymentOrder.results[0].orderInfo,
            "ORDER_PRICE[]" to paymentOrder.results[0].orderPrice,
            "ORDER_QTY[]" to paymentOrder.results[0].orderQuantity,
            "ORDER_VAT[]" to paymentOrder.results[0].orderVat,
            "PRICES_CURRENCY" to pricesCurrency,
            "PAY_METHOD" to paymentMethod,
            "LANGUAGE" to language,
            "ORDER_TIMEOUT" to orderTimeout,
            "TIMEOUT_URL" to timeOutUrl,
            "BACK_REF" to backRef,
            "BILL_FNAME" to billFirstname,
            "BILL_LNAME" to billLastname,
            "BILL_EMAIL" to billEmail,
            "ORDER_HASH" to orderHash,
            "BILL_CITY" to billCity,
            "BILL_COUNTRYCODE" to billCountryCode,
            "BILL_ADDRESS" to billAddress,
            "BILL_ADDRESS2" to billAddress2,
            "BILL_ZIPCODE" to billZipCode,
            "BILL_STATE" to billState
        )
    }
}

/*
 * Gson fills this model from the payment gateway's order response, matching each field to the JSON
 * key in its SerializedName. toPaymentForm then renames those values to the upper-case field names
 * of the payment request form, so a caller can send the order without knowing the response layout.
 * The item fields come from the nested PaymentOrder wrapper, and only its first result is read.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.data.network.model.ResultsWrapper

/***
 * Networkmodel from the backend payment gateways response
 */
data class OrderNetworkModel(
    @field:SerializedName("OrderRef")
    val orderRef: String,
    @field:SerializedName("Merchant")
    val merchant: String,
    @field:SerializedName("OrderDate")
    val orderDate: String,
    @field:SerializedName("PayMethod")
    val paymentMethod: String,
    @field:SerializedName("Language")
    val language: String,
    @field:SerializedName("OrderTimeout")
    val orderTimeout: String,
    @field:SerializedName("TimeoutUrl")
    val timeOutUrl: String,
    @field:SerializedName("Action")
    val actionUrl: String,
    @field:SerializedName("BackRef")
    val backRef: String,
    @field:SerializedName("BillFname")
    val billFirstname: String,
    @field:SerializedName("BillLname")
    val billLastname: String,
    @field:SerializedName("BillEmail")
    val billEmail: String,
    @field:SerializedName("OrderHash")
    val orderHash: String,
    @field:SerializedName("BillCity")
    val billCity: String,
    @field:SerializedName("BillCountrycode")
    val billCountryCode: String,
    @field:SerializedName("BillAddress")
    val billAddress: String,
    @field:SerializedName("BillAddress2")
    val billAddress2: String,
    @field:SerializedName("BillZipcode")
    val billZipCode: String,
    @field:SerializedName("BillState")
    val billState: String,
    @field:SerializedName("PricesCurrency")
    val pricesCurrency: String,
    @field:SerializedName("PaymentOrder")
    val paymentOrder: ResultsWrapper<PaymentOrderResponseElement>
) {
    /***
     * Map values with the form labels to use in request form
     * @return Map<String, String>
     */
    fun toPaymentForm(): Map<String, String> {
        // mapOf keeps insertion order, so the fields come out in this sequence. The six item keys
        // end in [] and all take their values from results[0]. paymentOrder must therefore hold at
        // least one result, and any further results are left out of the form. Each key holds one
        // value: for example, ORDER_QTY[] maps to the first item's quantity string exactly as it
        // was received.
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

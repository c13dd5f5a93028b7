/*
 * Carries one payment status record as Gson reads it, and converts it to the domain PaymentStatus
 * by copying its text fields and deriving a single status.
 */
package hu.renvolio.android.data.network.model.billing

import com.google.gson.annotations.SerializedName

import hu.renvolio.android.domain.model.PaymentStatus

data class PaymentStatusNetworkModel(
    @SerializedName("Guid")
    val simpleGuid: String,

    @SerializedName("Smpref")
    val simpleRefNumber: String,

    @SerializedName("Payrefno")
    val paymentRefNumber: String,

    @SerializedName("Dateandtime")
    val dateAndTime: String,

    @SerializedName("Orderstatus")
    val orderStatus: String,

    @SerializedName("Title")
    val messageTitle: String,

    @SerializedName("Info")
    val messageDescription: String,

    @SerializedName("Rc")
    val statusCode: String
) {
    /**
     * Copies every field except orderStatus and statusCode, which only feed the status choice
     * below.
     */
    fun toPaymentStatus() = PaymentStatus(
        simpleGuid = simpleGuid,
        simpleRefNumber = simpleRefNumber,
        paymentRefNumber = paymentRefNumber,
        dateAndTime = dateAndTime,
        messageTitle = messageTitle,
        messageDescription = messageDescription,
        status = when {
            (statusCode == "000" || statusCode == "001") && orderStatus == "COMPLETE" -> PaymentStatus.Status.COMPLETE
            // The comparisons are exact and case-sensitive. A success code without "COMPLETE"
            // gives IN_PROGRESS, for example "001" with "PENDING". Any other code, such as "500",
            // gives FAILED whatever orderStatus holds.
            statusCode == "000" || statusCode == "001" -> PaymentStatus.Status.IN_PROGRESS
            else -> PaymentStatus.Status.FAILED
        }
    )
}

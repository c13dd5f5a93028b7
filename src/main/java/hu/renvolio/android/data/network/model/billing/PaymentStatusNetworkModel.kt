package hu.renvolio.android.data.network.model.billing

import Z3.b_2

import hu.renvolio.android.domain.model.PaymentStatus

data class PaymentStatusNetworkModel(
    @b_2("Guid")
    val simpleGuid: String,

    @b_2("Smpref")
    val simpleRefNumber: String,

    @b_2("Payrefno")
    val paymentRefNumber: String,

    @b_2("Dateandtime")
    val dateAndTime: String,

    @b_2("Orderstatus")
    val orderStatus: String,

    @b_2("Title")
    val messageTitle: String,

    @b_2("Info")
    val messageDescription: String,

    @b_2("Rc")
    val statusCode: String
) {
    /**
     * Status checks are exact, case-sensitive string matches. A code other than "000" or "001"
     * always gives FAILED, even when orderStatus is "COMPLETE".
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
            // This branch must stay after COMPLETE, because both match these codes. For example,
            // "001" with "PENDING" gives IN_PROGRESS.
            statusCode == "000" || statusCode == "001" -> PaymentStatus.Status.IN_PROGRESS
            else -> PaymentStatus.Status.FAILED
        }
    )
}

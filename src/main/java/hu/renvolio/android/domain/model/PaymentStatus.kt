/*
 * Immutable value holding one payment's reference numbers, timestamp text, user message and
 * status.
 */
package hu.renvolio.android.domain.model

data class PaymentStatus(
    val simpleGuid: String,
    val simpleRefNumber: String,
    val paymentRefNumber: String,
    val dateAndTime: String,
    val messageTitle: String,
    val messageDescription: String,
    val status: Status,
) {
    /**
     * Exactly three states, with no UNKNOWN entry for values that fit none of them.
     */
    enum class Status {
        IN_PROGRESS,
        COMPLETE,
        FAILED,
    }
}

package hu.renvolio.android.domain.model

/**
 * The session the service opened: the partner it belongs to and the selected premise and contract
 * account.
 */
data class Session(
    val authId: String,
    val partnerId: String,
    val email: String,
    val premiseId: String,
    val accountNumber: String
)

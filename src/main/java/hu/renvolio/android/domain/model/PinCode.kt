/*
 * Immutable PIN value where only message may be null; the other fields are never null.
 */
package hu.renvolio.android.domain.model

data class PinCode(
    val pinCode: String,
    val isPinCodeRequestPossible: Boolean,
    val message: String?,
)

/*
 * Ties agreement text to a premise id; isAccepted may be null, unlike isStatic.
 */
package hu.renvolio.android.domain.model

data class LegalAgreement(
    val premiseId: String,
    val text: String,
    val isAccepted: Boolean?,
    val isStatic: Boolean
)

/*
 * Message text about previous bills, with a link that may be absent.
 */
package hu.renvolio.android.domain.model

data class PreviousBillsMessage(
    val message: String,
    val link: String?
)

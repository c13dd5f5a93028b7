/*
 * Groups a list of invoices with two optional messages that may be null.
 */
package hu.renvolio.android.domain.model

data class Invoices(
    val foreignMessage: String?,
    val previousBillsMessage: PreviousBillsMessage?,
    val invoices: List<Invoice>
)

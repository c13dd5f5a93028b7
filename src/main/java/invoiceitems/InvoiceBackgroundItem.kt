package invoiceitems

import adapter.ListItem

/**
 * The row under an invoice of the month's list, with the invoice's index in that list (its
 * details link) and whether it is the last one.
 */
data class InvoiceBackgroundItem(val index: Int, val isLast: Boolean) : ListItem {
    /** The last row of the month gets the closing background. */
    val isSelected: Boolean get() = isLast
}

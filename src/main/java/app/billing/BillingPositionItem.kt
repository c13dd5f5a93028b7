package app.billing

import adapter.ListItem
import org.threeten.bp.LocalDate

/**
 * A monthly billing row: the month and its place in the group (1 first, 2 middle, 3 last,
 * 4 single).
 */
data class BillingPositionItem(val period: LocalDate, val type: Int) : ListItem

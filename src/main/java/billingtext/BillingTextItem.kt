package billingtext

import adapter.ListItem

/** A plain text row of a list, from a string resource. */
data class BillingTextItem(val messageRes: Int) : ListItem

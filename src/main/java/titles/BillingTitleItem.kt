package titles

import adapter.ListItem

/** A title row with the text of a string resource (labelResId and textRes name the same text). */
data class BillingTitleItem(val labelResId: Int = 0, val textRes: Int = labelResId) : ListItem

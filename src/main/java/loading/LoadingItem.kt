package loading

import adapter.ListItem

/** A row with a spinner and the text of a string resource, while a list loads. */
data class LoadingItem(val textRes: Int) : ListItem

package app.items.divider

import adapter.ListItem

/** A divider row [height] dp high, inset by [startMargin] and [endMargin] dp, drawn with [backgroundRes]. */
data class DividerItem(val height: Float, val startMargin: Float, val endMargin: Float, val backgroundRes: Int) : ListItem

package placeholder

import adapter.ListItem

/** An empty row that keeps the given height (dp) between the rows around it. */
data class PlaceholderItem @JvmOverloads constructor(val heightDp: Int = 0, val height: Int = heightDp) : ListItem

package separatoritem

import adapter.ListItem

/** The line under the bills of the payment summary; it carries no data. */
object ListItemSeparator : ListItem

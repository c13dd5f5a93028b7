package premises

import adapter.ListItem

/** A thin line between a section title and its rows. */
object DividerItem : ListItem

package app.profile.info

import adapter.ListItem

/** A row of an icon with a title and a subtitle below it. */
data class IconTextItem(val iconRes: Int, val title: String, val subtitle: String) : ListItem

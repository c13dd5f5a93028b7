package app.profile.info

import adapter.ListItem

/** A menu row with an icon, a title and a line under it; [id] is the entry it opens. */
data class IconTextItem(
    val iconRes: Int,
    val title: String,
    val subtitle: String,
    val id: Int,
) : ListItem

package app.items.title

import adapter.ListItem

/** A title row: the text of [titleRes] when set, else [title]. */
data class TitleTextItem(val titleRes: Int? = null, val title: String? = null) : ListItem

package app.profile.servicecard

import adapter.ListItem

/** A card row with a title, an optional line under it and a background; [topMargin] is in dp. */
data class ServiceCardItem(
    val title: String,
    val backgroundRes: Int,
    val subtitle: String?,
    val topMargin: Int,
) : ListItem

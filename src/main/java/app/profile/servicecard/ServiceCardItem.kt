package app.profile.servicecard

import adapter.ListItem

/**
 * A service card row: its title, the icon background, the card text (null or empty shows the
 * "no card" text) and the space above it in dp.
 */
data class ServiceCardItem(val title: String, val backgroundRes: Int, val subtitle: String?, val topMargin: Int) : ListItem

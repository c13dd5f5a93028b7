package app.items.button

import adapter.ListItem

/** A button row: [id] tells the screen which button was tapped; while [loading] it shows the loading view. */
data class SimpleButtonItem(val id: Int, val text: String, val enabled: Boolean, val loading: Boolean) : ListItem {
    val title: String get() = text
    val isEnabled: Boolean get() = enabled
    val isInTransition: Boolean get() = loading
}

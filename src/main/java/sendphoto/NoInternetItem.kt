package sendphoto

import adapter.ListItem

/**
 * The confirm-and-send row under the meters of the photo reading summary: its place in the list
 * group and whether the sending runs. [checked] holds the last connection check (online until a
 * check says otherwise); the screen sets both flags on the shown row and rebinds it.
 */
data class NoInternetItem(val positionType: Int, var sending: Boolean) : ListItem {
    var checked: Boolean = true

    val isOnline: Boolean
        get() = checked

    val isLoading: Boolean
        get() = sending
}

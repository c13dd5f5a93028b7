package sendphoto

import adapter.ListItem

/**
 * The confirm-and-send row under the meters of the photo reading summary: its place in the list
 * group, whether the sending runs, and whether the device is online.
 */
data class NoInternetItem(val positionType: Int, val isLoading: Boolean, val isOnline: Boolean = true) : ListItem

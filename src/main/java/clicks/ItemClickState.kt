package clicks

/** Receives the item of a list row whose whole view was clicked. */
interface ItemClickState {
    fun onItemClicked(item: Any?)
}

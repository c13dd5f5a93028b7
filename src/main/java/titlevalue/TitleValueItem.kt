package titlevalue

import adapter.ListItem

/**
 * A row with a title (string resource) over a value. showDivider shows the divider above it and
 * isBusiness the business badge.
 */
data class TitleValueItem(
    val title: Int,
    val value: String?,
    val showDivider: Boolean,
    val isBusiness: Boolean
) : ListItem

object TitleValueMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is TitleValueItem
}

package titlevalue

import adapter.ListItem
import app.billing.ItemBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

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

/** Binds the row's title, value, divider and badge. */
object TitleValueInitializer : (AdapterDelegateViewHolder<TitleValueItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<TitleValueItem>) {
        holder.bind(ItemBinder(holder, 11))
    }
}

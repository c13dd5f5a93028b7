/*
 * Gives the month's invoice list its matching, binding and inflating functions. Each matcher
 * checks only the item's type. The address row binds through ItemBinder, and both rows inflate
 * their layout the same way.
 */
package invoiceitems

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.ItemBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/** The two rows of a month's invoice list: the invoice (address) and the row under it (header). */
object InvoiceItemMatcher {
    val ADDRESS_ITEM: (ListItem, List<ListItem>, Int) -> Boolean = { item, _, _ -> item is InvoiceAddressItem }
    val BACKGROUND_HEADER: (ListItem, List<ListItem>, Int) -> Boolean = { item, _, _ -> item is InvoiceBackgroundItem }
}

object InvoiceItemBinder {
    val ADDRESS_ITEM: AdapterDelegateViewHolder<ListItem>.() -> Unit = { bind(ItemBinder(this, 27)) }
}

object InvoiceItemInflater {
    /**
     * Not attached to the parent, but the parent's layout params still apply.
     */
    private val inflate: (ViewGroup, Int) -> View = { parent, layout -> LayoutInflater.from(parent.context).inflate(layout, parent, false) }
    val ADDRESS_ITEM = inflate
    val BACKGROUND_HEADER = inflate
}

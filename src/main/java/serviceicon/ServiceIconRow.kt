/*
 * Function objects for the premise header row of an adapter-delegate list. The matcher accepts
 * ServiceIconItem rows, the initializer gives each new holder an ItemBinder, and the inflater
 * builds the row's view from the given layout without attaching it.
 */
package serviceicon

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.billing.ItemBinder
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import premises.ServiceIconItem

/** The premise header row (address with its electricity and gas icons) of the installment screens. */
object ServiceIconMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is ServiceIconItem
}

object ServiceIconInitializer : (AdapterDelegateViewHolder<ListItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<ListItem>) {
        // bind registers the binder, which the adapter then runs each time an item is bound to
        // this holder.
        holder.bind(ItemBinder(holder, 22))
    }
}

object ServiceIconInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

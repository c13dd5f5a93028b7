/*
 * Defines a footer row and three function objects a delegate can use for it. They decide which
 * items the row takes, how its view is inflated, and how the text resource is bound.
 */
package footer

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.R

/** The closing note of a list. */
data class FooterItem(val text: Int) : ListItem

object FooterItemMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    /**
     * Takes any FooterItem, whatever the list and position.
     */
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is FooterItem
}

object FooterItemBinder : (AdapterDelegateViewHolder<FooterItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<FooterItem>) = with(holder) {
        bind { (itemView as TextView).setText(item.text) }
    }
}

object FooterItemInflater : (ViewGroup, Int) -> View {
    /**
     * attachToRoot is false because the list attaches the row view itself.
     */
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

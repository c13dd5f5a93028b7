/*
 * Function objects for the separator row of an adapter-delegate list: one recognises the separator
 * item, one sets up its holder, and one builds its view from a layout resource.
 */
package separatoritem

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder

/** The separator row under the summary's bills: matched by type, nothing to bind. */
object SeparatorMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is ListItemSeparator
}

object ItemInitializer : (AdapterDelegateViewHolder<ListItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<ListItem>) {
    }
}

object ItemInflater : (ViewGroup, Int) -> View {
    /**
     * attachToRoot is false because the list attaches the row itself; parent still supplies the
     * layout params.
     */
    override fun invoke(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

/*
 * Parts that describe the contact row to the list adapter. The matcher accepts any ContactItem,
 * whatever its position. The inflater creates the row from the given layout. The binder writes the
 * title resource and the contact text on each bind.
 */
package contacts

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import hu.renvolio.android.R

/** A contact row of the profile details: a title and the contact (phone, e-mail). */
data class ContactItem(val title: Int, val contact: String) : ListItem

object ContactItemMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is ContactItem
}

object ContactItemBinder : (AdapterDelegateViewHolder<ContactItem>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewHolder<ContactItem>) = with(holder) {
        bind {
            findViewById<TextView>(R.id.contactTitle).setText(item.title)
            findViewById<TextView>(R.id.contactValue).text = item.contact
        }
    }
}

object ContactItemInflater : (ViewGroup, Int) -> View {
    /**
     * Passing false leaves attaching the row to the RecyclerView, while the parent still supplies
     * the layout params.
     */
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

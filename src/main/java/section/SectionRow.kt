/*
 * Provides the matcher and inflater that a list delegate uses for the PremiseRowItem rows of a
 * premise list.
 */
package section

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import premiserow.PremiseRowItem

/** The premise rows of the installment premise list. */
object SectionMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    /**
     * Only the item's type counts; the list and position are ignored.
     */
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is PremiseRowItem
}

object SectionInflater : (ViewGroup, Int) -> View {
    /**
     * The parent supplies layout parameters, while attachment is left to the RecyclerView.
     */
    override fun invoke(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

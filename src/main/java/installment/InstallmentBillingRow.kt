/*
 * The matcher accepts an item only when it is InstallmentBillingItem, ignoring the list and
 * position. The inflater builds the given layout for the parent.
 */
package installment

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** The billing list's installment billing row. */
object InstallmentBillingMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is InstallmentBillingItem
}

object InstallmentBillingInflater : (ViewGroup, Int) -> View {
    /**
     * Not attached to the parent, but the parent's layout params still apply.
     */
    override fun invoke(parent: ViewGroup, layout: Int): View = LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

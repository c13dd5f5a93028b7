/*
 * Claims the PremiseItem rows of a delegated premise list.
 */
package premises

import adapter.ListItem

object PremiseMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    /**
     * Only the item's type counts; the list and position are ignored.
     */
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is PremiseItem
}

package account

import adapter.ListItem

/** The closing "add another user id" row of the user id list. */
object FooterItem : ListItem

object AccountMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item === FooterItem
}

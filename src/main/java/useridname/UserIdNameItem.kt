package useridname

import adapter.ListItem

/** The user id's private name row; a null name shows the "give it a name" prompt instead. */
data class UserIdNameItem(val name: String?) : ListItem {
    val userIdName: String? get() = name
}

object UserIdNameMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is UserIdNameItem
}

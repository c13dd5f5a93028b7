package profilemenu

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** A row of the profile menu: icon, title, a line of description, and the menu id it opens. */
data class SettingsItem(
    val iconRes: Int,
    val titleRes: Int,
    val descriptionRes: Int,
    val id: Int,
) : ListItem

/** Matches the profile menu rows. */
object ProfileBinder : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is SettingsItem
}

/** Inflates a profile menu row. */
object ProfileInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

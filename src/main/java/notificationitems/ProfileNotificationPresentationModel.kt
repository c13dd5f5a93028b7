package notificationitems

import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A notification setting row: its event, texts and type, whether it is switched on, and whether a
 * divider follows it (every row but a group's last). The check box changes [checked] in place.
 */
data class ProfileNotificationPresentationModel(
    @JvmField val eventId: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val type: String,
    @JvmField var checked: Boolean,
    @JvmField val notLast: Boolean,
) : ListItem {
    val id: String get() = eventId

    val subtitle: String get() = description

    val showDivider: Boolean get() = notLast

    var isChecked: Boolean
        get() = checked
        set(value) {
            checked = value
        }
}

/** Matches the notification setting rows. */
object ProfileNotificationViewType : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is ProfileNotificationPresentationModel
}

/** Inflates a notification setting row. */
object ProfileNotificationInflater : (ViewGroup, Int) -> View {
    override fun invoke(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}

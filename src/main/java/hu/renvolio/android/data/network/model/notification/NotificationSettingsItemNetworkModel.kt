package hu.renvolio.android.data.network.model.notification

import Z3.b_2
import hu.renvolio.android.domain.model.NotificationSettingsItem

data class NotificationSettingsItemNetworkModel(
    @b_2("Eventid")
    val eventId: String,
    @b_2("Eventgroup")
    val group: String?,
    @b_2("Eventdesc")
    val title: String,
    @b_2("BuborTxt")
    val description: String,
    @b_2("Type")
    val type: String,
    @b_2("Checked")
    val isChecked: Boolean
) {
    /**
     * A null group becomes an empty string, so the domain item never holds null here.
     */
    fun toNotificationSettingsItem() =
        NotificationSettingsItem(
            eventId = eventId,
            group = group.orEmpty(),
            title = title,
            description = description,
            isChecked = isChecked,
            type = type
        )

    companion object {
        // Copies the group as is, so an item whose network group was null comes back with an empty
        // string, not null.
        fun fromNotificationSettingsItem(notificationSettingsItem: NotificationSettingsItem) =
            NotificationSettingsItemNetworkModel(
                eventId = notificationSettingsItem.eventId,
                group = notificationSettingsItem.group,
                title = notificationSettingsItem.title,
                description = notificationSettingsItem.description,
                isChecked = notificationSettingsItem.isChecked,
                type = notificationSettingsItem.type
            )
    }
}

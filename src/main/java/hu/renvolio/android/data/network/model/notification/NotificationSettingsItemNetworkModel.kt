/*
 * Gson model for one notification setting. It converts in both directions with the domain
 * NotificationSettingsItem, so the same shape serves the read response and the save request.
 */
package hu.renvolio.android.data.network.model.notification

import com.google.gson.annotations.SerializedName
import hu.renvolio.android.domain.model.NotificationSettingsItem

data class NotificationSettingsItemNetworkModel(
    @SerializedName("Eventid")
    val eventId: String,
    @SerializedName("Eventgroup")
    val group: String?,
    @SerializedName("Eventdesc")
    val title: String,
    @SerializedName("BuborTxt")
    val description: String,
    @SerializedName("Type")
    val type: String,
    @SerializedName("Checked")
    val isChecked: Boolean
) {
    /**
     * A missing Eventgroup becomes an empty string through orEmpty, so the domain item always gets
     * a non-null group.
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
        // Copies fields straight across. An item that was read with no group is therefore sent
        // back with an empty string rather than null.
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

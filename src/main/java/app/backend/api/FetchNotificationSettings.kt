/*
 * Reads the notification settings from the messages API, wrapping a parameterless read request in
 * a NetworkModel envelope.
 */
package app.backend.api

import hu.renvolio.android.data.network.model.NetworkModel
import hu.renvolio.android.data.network.model.notification.NotificationSettingsReadRequest

suspend fun fetchNotificationSettings(messageService: MessagesRepository) =
    messageService.messagesApi.readNotificationSettings(
        NetworkModel(
            NotificationSettingsReadRequest()
        )
    )

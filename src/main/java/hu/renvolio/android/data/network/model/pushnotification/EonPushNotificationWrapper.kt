/*
 * Outer JSON envelope that nests one EonPushNotification under its only property.
 */
package hu.renvolio.android.data.network.model.pushnotification

data class EonPushNotificationWrapper(
    val d: EonPushNotification
)

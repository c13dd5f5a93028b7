package hu.renvolio.android.data.network.model.pushnotification

import Z3.b_2

/**
 * The property is named messages, while its annotation keeps the singular key "message".
 */
data class EonPushNotification(
    @b_2("message")
    val messages: List<Message>
)

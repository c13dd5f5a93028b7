/*
 * Holds push notification messages read from the JSON array keyed "message".
 */
package hu.renvolio.android.data.network.model.pushnotification

import com.google.gson.annotations.SerializedName

data class EonPushNotification(
    @SerializedName("message")
    val messages: List<Message>
)

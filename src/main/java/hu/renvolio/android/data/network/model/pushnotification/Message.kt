/*
 * Describes one push notification entry, where every field is a non-null String and the short
 * lowercase JSON keys map to longer property names.
 */
package hu.renvolio.android.data.network.model.pushnotification

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("authid")
    val authId: String,

    val partner: String,

    @SerializedName("eventid")
    val eventId: String,

    @SerializedName("msgid")
    val messageId: String,

    @SerializedName("msgnr")
    val messageNumber: String,

    val title: String,

    val message: String,

    val screen: String,

    val recall: String,

    val link: String
)

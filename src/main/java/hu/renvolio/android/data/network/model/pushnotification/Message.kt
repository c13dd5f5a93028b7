package hu.renvolio.android.data.network.model.pushnotification

import Z3.b_2

/**
 * All ten fields are non-null Strings; messageNumber stays a String, so nothing here parses it.
 */
data class Message(
    @b_2("authid")
    val authId: String,

    val partner: String,

    @b_2("eventid")
    val eventId: String,

    @b_2("msgid")
    val messageId: String,

    @b_2("msgnr")
    val messageNumber: String,

    val title: String,

    val message: String,

    val screen: String,

    val recall: String,

    val link: String
)

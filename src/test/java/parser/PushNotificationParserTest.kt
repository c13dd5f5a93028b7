/*
 * Feeds raw JSON text to PushNotificationParser.parse: one test checks that a single-message
 * payload yields that message's screen and title, and the other checks that null, truncated or
 * wrapper-less input yields null.
 */
package parser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A push's json_data payload: each message becomes a notification; anything else is dropped. */
class PushNotificationParserTest {

    @Test
    fun readsTheMessages() {
        val json = """{"d":{"message":[{"authid":"A001","partner":"1000001","eventid":"E1","msgid":"1","msgnr":"1",
            "title":"Új számla","message":"Elkészült a számlája.","screen":"INVOICE","recall":"","link":""}]}}"""

        // The !! makes the test fail with an exception if parse rejects this payload.
        val push = PushNotificationParser.parse(json)!!

        assertEquals("INVOICE", push.messages.single().screen)
        assertEquals("Új számla", push.messages.single().title)
    }

    @Test
    fun dropsMissingOrBrokenPayloads() {
        assertNull(PushNotificationParser.parse(null))
        assertNull(PushNotificationParser.parse("{\"d\":"))
        assertNull(PushNotificationParser.parse("{}"))
    }
}

package parser

import com.google.gson.Gson
import com.google.gson.JsonParseException
import hu.renvolio.android.data.network.model.pushnotification.EonPushNotification
import hu.renvolio.android.data.network.model.pushnotification.EonPushNotificationWrapper

/**
 * Reads the "json_data" payload of a push: {"d":{"message":[...]}}.
 */
object PushNotificationParser {

    /** Null when the payload is missing or is not a push notification. */
    fun parse(json: String?): EonPushNotification? {
        if (json == null) return null
        return try {
            Gson().fromJson(json, EonPushNotificationWrapper::class.java)?.d?.takeIf { it.messages != null }
        } catch (e: JsonParseException) {
            null
        }
    }
}

package notification

import android.content.Context

/**
 * Registers this device's push token with the notification hub under the user's tag. The
 * registration is kept on the device; clear() drops it at logout.
 */
class NotificationHubRegistrar(private val context: Context) {

    private val preferences get() = context.getSharedPreferences("notification_hub", Context.MODE_PRIVATE)

    fun register(token: String?, tag: String?) {
        preferences.edit().putString("token", token).putString("tag", tag).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }
}

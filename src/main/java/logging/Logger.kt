package logging

import timber.log.Timber

/**
 * The app's debug log, written through Timber. Analytics events are logged here as
 * "name=<event>;parameters=<bundle>" before they go to Firebase.
 */
object Logger {

    @JvmField
    val tree = Tree

    @JvmField
    val instance = Tree

    @JvmStatic
    fun d(message: String) = Timber.d(message)

    @JvmStatic
    fun debug(message: String) = Timber.d(message)

    @JvmStatic
    fun log(message: String) = Timber.d(message)

    @JvmStatic
    fun log(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logException(t: Throwable) = Timber.e(t)

    object Tree {
        fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

        fun debug(message: String) = Timber.d(message)

        fun v(message: String) = Timber.v(message)

        fun logNotificationPermissionRequest() = Timber.d("requesting the post notifications permission")
    }
}

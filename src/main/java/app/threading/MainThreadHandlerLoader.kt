/*
 * Builds an asynchronous Handler on the main looper, whose messages are not held back by
 * synchronization barriers, and tries once at object initialization to wrap it as a coroutine
 * dispatcher.
 */
package app.threading

import android.annotation.SuppressLint
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreadHandlerLoader {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // The dispatcher is built eagerly; a failure is swallowed and the result is not kept.
        runCatching { createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher() }
            .getOrNull()
    }

    @SuppressLint("PrivateApi")
    @Suppress("DEPRECATION")
    fun createMainHandler(mainLooper: Looper): Handler {
        // API 28 and up reach the static createAsync by reflection, and reflection failures here
        // are not caught, so they propagate to the caller.
        return if (Build.VERSION.SDK_INT >= 28) {
            val createAsyncMethod = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            createAsyncMethod.invoke(null, mainLooper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                constructor.newInstance(mainLooper, null, true)
            } catch (ignored: NoSuchMethodException) {
                Handler(mainLooper)
            }
        }
    }
}

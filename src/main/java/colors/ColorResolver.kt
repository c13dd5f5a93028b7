/*
 * Static wrappers over ContextCompat. getColor, resolve and resolveColor all return the same
 * colour int for a resource id, and the two service lookups return the same result. @JvmStatic
 * lets Java call each of them without INSTANCE.
 */
package colors

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Colours and services read from a context on every API level. */
object ColorResolver {

    @JvmStatic
    fun getColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun resolve(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun resolveColor(context: Context, @ColorRes id: Int): Int = ContextCompat.getColor(context, id)

    /**
     * Null when ContextCompat finds no service of that class for the context.
     */
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)

    @JvmStatic
    fun <T> resolveService(context: Context, serviceClass: Class<T>): T? =
        ContextCompat.getSystemService(context, serviceClass)
}

/*
 * Wraps the PermissionsDispatcher checks so callers pass permissions and grant results as varargs.
 */
package permissions

import android.content.Context
import permissions.dispatcher.PermissionUtils as DispatcherPermissionUtils

/** Runtime permission checks, on the PermissionsDispatcher utilities. */
object PermissionUtils {
    /**
     * The varargs are spread into the dispatcher call unchanged.
     */
    fun hasPermissions(context: Context, vararg permissions: String) =
        DispatcherPermissionUtils.hasSelfPermissions(context, *permissions)

    /**
     * The grant results are spread into the dispatcher's verifyPermissions call unchanged.
     */
    fun allGranted(vararg grantResults: Int) = DispatcherPermissionUtils.verifyPermissions(*grantResults)
}

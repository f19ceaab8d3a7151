package permission

import android.content.Context
import app.permission.PermissionUtils
import perms.PermissionStats

/** The permission checks and result callbacks of the guide dialogs, over [PermissionUtils]. */
object PermissionHelper {

    /** Receives a permission request's results ([PermissionUtils] dispatches to its [PermissionUtils.PermissionListener]s). */
    interface PermissionCallbacks : PermissionUtils.PermissionListener

    /** Receives the rationale dialog's button presses. */
    interface RationaleCallbacks : PermissionUtils.RationaleCallback

    /** Whether [permission] is granted to [context]. */
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean =
        PermissionUtils.hasPermissions(context, permission)

    /** [PermissionStats.report] under the name the call screen calls after a permission request. */
    @JvmStatic
    fun handlePermissionsResult(permissions: Array<String>, grantResults: IntArray, scene: String) =
        PermissionStats.report(permissions, grantResults, scene)
}

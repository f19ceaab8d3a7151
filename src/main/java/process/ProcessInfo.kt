package process

import app.core4.PermissionStatus

/** Whether the app may run in the background (the activation dialog's background row). */
object ProcessInfo {
    /** The background permission's state as the permission panel reads it (app ops; UnKnown off the target ROM). */
    @JvmStatic
    fun getStatus(): PermissionStatus = app.core.AppUtils.checkAppOpsPermission()
}

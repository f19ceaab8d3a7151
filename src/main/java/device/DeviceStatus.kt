package device

import app.core4.PermissionStatus

/** Whether the app may show on the lock screen (the activation dialog's lock row). */
object DeviceStatus {
    /** The lock-screen permission's state as the permission panel reads it (UnKnown off the target ROM). */
    @JvmStatic
    fun getStatus(): PermissionStatus = app.game.AppUtils.checkBackgroundPermission()
}

package app.call7

import android.app.Activity
import app.ui14.RtlDialog
import com.prirerex.lite.vibe.app.internal.dialog.PermissionDialogUtils

/**
 * The permission-dialog calls of the call screens, with the parameter names they pass
 * (PermissionDialogUtils is Java, so named arguments cannot reach it directly).
 */
object CallPermissionDialogs {
    @JvmStatic
    fun isSpecialMode(): Boolean = PermissionDialogUtils.isSpecialMode()

    @JvmStatic
    fun hasPermissions(vararg permissions: String): Boolean = PermissionDialogUtils.hasPermissions(*permissions)

    /**
     * The permission dialog for [permissions]: [requestCode] for the grant request, [callFrom] as
     * its message, [specialModeStep] the mask of defaults (PermissionDialogUtils.showPermissionDialog).
     */
    @JvmStatic
    fun showPermissionDialogWithDefaults(
        activity: Activity,
        permissions: Array<String>,
        requestCode: Int,
        callFrom: String?,
        specialModeStep: Int,
    ): RtlDialog = PermissionDialogUtils.showPermissionDialogWithDefaults(activity, permissions, requestCode, callFrom, specialModeStep)
}

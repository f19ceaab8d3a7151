package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

/**
 * The permission dialogs' checks: [isSpecialMode] (the dialogs cannot be dismissed; the same test
 * as PermissionDialogUtils.isSpecialMode), [isPermissionDenied] (the user turned the permission
 * down and it may still be asked for at run time) and [openAppSettingsForResult] (the app's
 * settings page, where a permission turned down for good is granted by hand).
 */
object PermissionManager {

    @JvmStatic
    fun isSpecialMode(): Boolean = PermissionDialogUtils.isSpecialMode()

    @JvmStatic
    fun isPermissionDenied(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    /** Opens the app's details page in the system settings; the result comes back under [requestCode]. */
    @JvmStatic
    fun openAppSettingsForResult(activity: Activity, requestCode: Int) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivityForResult(intent, requestCode)
    }
}

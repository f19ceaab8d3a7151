package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.view.View
import app.permission.PermissionUtils
import app.prefs3.AppPrefs
import app.ui14.RtlDialog
import com.prirerex.lite.vibe.app.R

/**
 * The confirm button of the permission dialog built for a given list ([PermissionDialogUtils.showPermissionDialog]):
 * as [PermissionRequestClickListener] does for the fixed list — when none of the missing permissions may be asked
 * at run time any more and the tips were shown, the app's settings page opens under [settingsRequestCode];
 * otherwise [permissions] are requested under [grantRequestCode] with [rationale] (the dialog's default text when
 * none). The dialog closes either way.
 */
internal class PermissionGrantClickListener(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val rationale: String?,
    private val anchorView: View,
    private val grantRequestCode: Int,
    private val settingsRequestCode: Int,
    private val dialog: RtlDialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val missing = permissions.filter { !PermissionUtils.hasPermissions(activity, it) }
        if (missing.isNotEmpty() && missing.none { PermissionDialogUtils.isPermissionDenied(activity, it) } &&
            AppPrefs.isTipsShown()
        ) {
            PermissionDialogUtils.openAppSettings(activity, settingsRequestCode)
            dialog.dismiss()
            return
        }
        val text = rationale ?: anchorView.context.getString(R.string.qwo)
        PermissionUtils.requestPermissions(activity, text, grantRequestCode, *permissions)
        dialog.dismiss()
    }
}

package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View

/**
 * The daily guide dialog's claim button: closes [dialog] and asks for the permissions under the startup request
 * code (1365), reported under [source]; the home screen resumes the waiting guide with the result
 * (HomeActivity.onRequestPermissionsResult). [layout] is the dialog's view.
 */
class DailyClaimClick(
    private val view: View,
    private val dialog: Dialog,
    private val source: String,
    private val activity: Activity,
    private val layout: View,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        PermissionDialogUtils.showPermissionDialogWithMessage(1365, activity, source)
    }
}

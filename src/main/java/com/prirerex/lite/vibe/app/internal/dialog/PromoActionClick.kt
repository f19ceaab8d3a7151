package com.prirerex.lite.vibe.app.internal.dialog

import android.app.Activity
import android.view.View

/**
 * The activation dialog's secondary button (shown on the target ROM while its lock-screen or background permission
 * is off): opens the app's settings page, where those are granted by hand, under the settings request code the
 * permission dialogs use (1367). [code] tells the callers' uses apart.
 */
class PromoActionClick(
    val code: Int,
    private val controller: DialogButtonController,
    private val activity: Activity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PermissionManager.openAppSettingsForResult(activity, 1367)
        controller.updateViews()
    }
}

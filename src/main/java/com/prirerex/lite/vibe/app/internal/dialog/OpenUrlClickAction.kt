/*
 * Click handler that passes the popup's deeplink to SplashNavigator, using the activity as
 * context, then dismisses the dialog.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util7.SplashNavigator
import app.popup.PopupInfo
import app.ui14.RtlDialog

/**
 * 打开url点击动作
 */
class OpenUrlClickAction(
    private val activity: FragmentActivity,
    private val urlProvider: PopupInfo,
    private val dialog: RtlDialog,
) : (View) -> Unit {
    override fun invoke(view: View) {
        SplashNavigator.navigate(activity, urlProvider.deeplink)
        // Runs after the navigate call returns.
        dialog.dismiss()
    }
}

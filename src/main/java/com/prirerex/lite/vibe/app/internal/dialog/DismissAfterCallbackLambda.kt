/*
 * Click handler that runs the supplied callback first and then dismisses the dialog, so a throwing
 * callback skips the dismiss.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import app.ui14.RtlDialog

/**
 * 带回调后关闭对话框的按钮回调
 */
internal class DismissAfterCallbackLambda(
    private val dialog: RtlDialog,
    private val callback: () -> Unit
) : (View) -> Unit {
    override fun invoke(view: View) { callback(); dialog.dismiss() }
}

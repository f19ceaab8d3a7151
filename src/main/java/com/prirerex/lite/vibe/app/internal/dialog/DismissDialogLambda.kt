/*
 * Click handler that only dismisses the given RtlDialog and ignores the clicked view.
 */
package com.prirerex.lite.vibe.app.internal.dialog

import android.view.View
import app.ui14.RtlDialog

/**
 * 直接关闭对话框的按钮回调
 */
internal class DismissDialogLambda(
    private val dialog: RtlDialog
) : (View) -> Unit {
    override fun invoke(view: View) { dialog.dismiss() }
}

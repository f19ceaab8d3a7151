/*
 * Click callback that closes its RtlDialog; a non-View argument fails the cast.
 */
package app.live.ui

import android.view.View
import app.ui14.RtlDialog

/**
 * 点击时关闭对话框
 */
class DismissOnTap(private val dialog: RtlDialog) : (Any?) -> Unit {
    override operator fun invoke(v: Any?) {
        val count = v as View
        dialog.dismiss()
    }
}

/*
 * Click callback that dismisses the given RtlDialog; its argument must be a View.
 */
package app.live.ui

import android.view.View
import app.ui14.RtlDialog

/**
 * 处理点击关闭对话框回调
 */
class DismissOnClick(private val dialog: RtlDialog) : (Any?) -> Unit{
    override operator fun invoke(v: Any?) {
        val count = v as View
        dialog.dismiss()
    }
}

/*
 * Click handler that reports one analytics event and then dismisses the RtlDialog, in that order;
 * the clicked view is unused.
 */
package app.dialogs

import android.view.View
import app.message2.AnalyticsTracker
import app.ui14.RtlDialog
import StringDecoder.StringDecoder

/**
 * 点击关闭动作
 *
 * 发送一次统计后关闭对话框。
 */
class DismissOnClickAction(
    private val dialog: RtlDialog
) : (View) -> Unit {
    /**
     * 关闭对话框
     */
    override fun invoke(view: View) {
        AnalyticsTracker.reportEvent(StringDecoder.decode("csoel"))
        // 关闭对话框
        dialog.dismiss()
    }
}

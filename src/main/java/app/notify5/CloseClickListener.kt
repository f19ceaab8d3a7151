/*
 * Click handler for a close button that records a tracking event through the owning dialog's
 * class, then dismisses that dialog.
 */
package app.notify5

import android.view.View
import app.notify5.NotificationGuideDialog as GuideDialog
import StringDecoder.StringDecoder as StringDecoder2

/** 关闭按钮点击 - 埋点 + 关闭弹窗 */
class CloseClickListener(private val owner: GuideDialog) : Function1<View, Unit> {
    override fun invoke(v: View) {
        GuideDialog.trackEvent(StringDecoder2.decode("csoel"))
        owner.dismiss()
    }
}

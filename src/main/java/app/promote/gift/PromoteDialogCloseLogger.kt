/*
 * Sends the close event for a promote gift dialog only while its dismissed flag is still false.
 * PromoteDialogClickHandler sets that flag first, so a close that follows a confirm click is not
 * reported a second time.
 */
package app.promote.gift

import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import app.user3.UserManager

/**
 * 弹窗关闭回调：点击处理尚未执行（dismissed == false）时上报埋点
 */
class PromoteDialogCloseLogger(val dialog: PromoteGiftDialog) : Function0<Unit> {
    override fun invoke() {
        if (!dialog.dismissed) {
            val eventType = StringDecoder.decode("csoel")
            val eventName = StringDecoder.decode("aictvc_g_faitpek")
            val role = UserManager.getCurrentUser()?.role ?: StringDecoder.decode("")
            AnalyticsTracker.sendTripleTwelve(eventType, eventName, role)
        }
    }
}

/*
 * Runs after a successful operation: closes the owner's dialog, sets followStatus to 1 and redraws
 * the buttons, then posts an event, shows a toast and sends a tracking pair.
 */
package app.dialog5

import StringDecoder.StringDecoder
import app.core4.ToastHelper
import app.event2.EventBus
import app.live.ctrl.ValueBox
import app.message2.AnalyticsTracker
import com.prirerex.lite.vibe.app.R

/**
 * 操作成功回调：关闭弹窗，将状态置为 1 并刷新，发送事件与提示
 */
class DismissCallback(private val owner: RoomBottomSheet) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        owner.dialog?.dismiss()
        owner.roomInfo?.followStatus = 1
        owner.refreshStatus()
        // RoomBottomSheet.onRoomEvent acts on code 4169 only when the value is 2, so this post of
        // 1 does not refresh that sheet a second time.
        EventBus.post(ValueBox(4169, 1))
        ToastHelper.show(R.string.qf3)
        AnalyticsTracker.sendPairTwentyThree(StringDecoder.decode("otnyxeli_"), owner.roomModeArg.toString())
    }
}

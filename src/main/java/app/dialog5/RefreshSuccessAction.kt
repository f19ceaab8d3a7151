/*
 * Handles a successful request from RefreshLoadAction. It closes the lazyDialog, sets the room's
 * followStatus to 0, refreshes the sheet, posts a sticky ValueBox with 0 as its second value,
 * shows a toast and sends a pair with the room mode.
 */
package app.dialog5

import app.event2.EventBus
import com.prirerex.lite.vibe.app.R
import app.core4.ToastHelper
import StringDecoder.StringDecoder
import app.live.ctrl.ValueBox
import app.message2.AnalyticsTracker.sendPairTwentyThree

class RefreshSuccessAction(private val host: RoomBottomSheet) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        host.lazyDialog?.dismiss()
        // This is set before refreshStatus runs and is skipped when roomInfo is null.
        host.roomInfo?.followStatus = 0
        host.refreshStatus()
        EventBus.postSticky(ValueBox(4169, 0))
        ToastHelper.show(R.string.qf3)
        sendPairTwentyThree(
            StringDecoder.decode("unoolfwl"),
            host.roomModeArg.toString()
        )
    }
}

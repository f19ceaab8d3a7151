/*
 * Handles a successful request from RoomRequestLauncher and ignores its result. It posts a sticky
 * NotificationCmdSuccess carrying 8212, shows the j5c toast, reports the elapsed time, then
 * dismisses the dialog.
 */
package app.live4

import com.prirerex.lite.vibe.app.R
import app.core4.ToastHelper
import StringDecoder.StringDecoder
import app.event2.EventBus as AppEventBus
import app.liveroom.model.NotificationCmdSuccess
import app.live.listeners.SessionTracker

/** On success, reports the elapsed time and prompts the user. */
internal class SuccessLogHandler(
    private val startTime: Long,
    private val dialog: UserCardDialog

) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        AppEventBus.postSticky(
            NotificationCmdSuccess(
                8212, null
            )
        )
        ToastHelper.showRes(R.string.j5c)
        // Example: a start of 1000 ms and a current time of 1350 ms report 350.
        SessionTracker.reportRecovery(
            System.currentTimeMillis() - startTime, StringDecoder.decode("kikuoct_"), StringDecoder.decode("success")
        )
        // Lets the dismissal go through even after the dialog's state has been saved.
        dialog.dismissAllowingStateLoss()
    }
}

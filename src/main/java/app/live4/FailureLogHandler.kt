/*
 * Handles a failed request started by RoomRequestLauncher. It reports the milliseconds elapsed
 * since the launch time together with the error message, then dismisses the user card dialog.
 */
package app.live4

import StringDecoder.StringDecoder
import app.error.ErrorInfo
import app.live.listeners.SessionTracker

/** On failure, reports the elapsed time and closes the dialog */
internal class FailureLogHandler(
    private val startTime: Long,
    private val dialog: UserCardDialog
) : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        SessionTracker.reportRecovery(
            System.currentTimeMillis() - startTime, StringDecoder.decode("kikuoct_"), StringDecoder.decode("fli:a") + error.message
        )
        // Lets the dismissal go through even after the dialog's state has been saved, because the
        // error can arrive late.
        dialog.dismissAllowingStateLoss()
    }
}

package followdialog

import android.app.Dialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The follow dialog's countdown (ValdaZoFragment.showFollowDialog): it runs as long as the dialog's
 * progress bar (5000 ms), then closes the dialog and hands true to the screen's success callback.
 * Cancelled (by CountdownDismissListener) when the dialog closes earlier, or with the activity's
 * lifecycle; then the callback is not called. Built the way the screen calls it, with a completion
 * it does not use.
 */
class FollowCountdownTask(
    private val callback: (Boolean) -> Unit,
    private val dialog: Dialog,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(5000L)
        dialog.dismiss()
        callback(true)
    }
}

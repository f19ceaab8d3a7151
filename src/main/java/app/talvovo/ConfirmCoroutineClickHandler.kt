/*
 * Confirm-button handler for SimpleConfirmDialog: logs the event first, then runs MelraRaCoroutine
 * on Dispatchers.IO in the dialog's lifecycleScope, so the work is cancelled once that lifecycle
 * is destroyed.
 */
package app.talvovo

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmCoroutineClickHandler(private val dialog: SimpleConfirmDialog) : (View) -> Unit

{
    override fun invoke(click: View) {
        AnalyticsTracker.sendStatusSeven(StringDecoder.decode("confirm"), dialog.countArg.toString(), dialog.titleArg.toString(), dialog.messageArg)
        dialog.lifecycleScope.launch(Dispatchers.IO, block = MelraRaCoroutine(dialog, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }
}

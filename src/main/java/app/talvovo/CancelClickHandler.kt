/*
 * Cancel-button handler for SimpleConfirmDialog: logs a sendStatusSeven event with the dialog's
 * count, title and message, then dismisses it.
 */
package app.talvovo

import android.view.View
import StringDecoder.StringDecoder
import app.message2.AnalyticsTracker

class CancelClickHandler(private val dialog: SimpleConfirmDialog) : (View) -> Unit
{
    override fun invoke(click: View) {
        AnalyticsTracker.sendStatusSeven(StringDecoder.decode("cnealc"), dialog.countArg.toString(), dialog.titleArg.toString(), dialog.messageArg)
        dialog.dismiss()
    }
}

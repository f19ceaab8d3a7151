package app.talvovo

import android.view.View
import app.util8.StringDecoder2
import app.message2.AnalyticsTracker

class CancelClickHandler(private val dialog: SimpleConfirmDialog) : (View) -> Unit
{
    override fun invoke(click: View) {
        // Logs the same three arguments as the show event, then closes the dialog.
        AnalyticsTracker.sendStatusSeven(StringDecoder2.WF("cnealc"), dialog.countArg.toString(), dialog.titleArg.toString(), dialog.messageArg)
        dialog.dismiss()
    }
}

package app.talvovo

import android.view.View
import app.message2.AnalyticsTracker
import app.util8.StringDecoder2

class DismissClickHandler(private val dialog: RichConfirmDialog) : (View) -> Unit
{
    override fun invoke(click: View) {
        // Logs with the same arguments as the show event, then dismisses.
        AnalyticsTracker.sendQuadTwelve(StringDecoder2.WF("cnealc"), dialog.typeArg.toString(), dialog.tokenArg.toString(), dialog.nameArg)
        dialog.dismiss() }
}

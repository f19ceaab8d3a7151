/*
 * Cancel-button handler for RichConfirmDialog: logs a sendQuadTwelve event with type, token and
 * name, then dismisses the dialog.
 */
package app.talvovo

import android.view.View
import app.message2.AnalyticsTracker
import StringDecoder.StringDecoder

class DismissClickHandler(private val dialog: RichConfirmDialog) : (View) -> Unit
{
    override fun invoke(click: View) {
        AnalyticsTracker.sendQuadTwelve(StringDecoder.decode("cnealc"), dialog.typeArg.toString(), dialog.tokenArg.toString(), dialog.nameArg)
        dialog.dismiss() }
}

/*
 * Click handler that shows the dialog's lazy loading dialog if one exists, starts a game with the
 * dialog's message text, then sends that same text to the analytics tracker together with the
 * environment tag.
 */
package app.dialog4

import android.view.View
import app.device.util.AppUtils
import app.message2.AnalyticsTracker

/**
 * onClick → show lazy dialog, start the game request, analytics tracker.
 */
class SubmitClickListener(
    private val dialog: MessageDialogFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val d = dialog
        val lazyDialog = d.lazyDialog
        lazyDialog?.show()
        val viewModel = d.viewModelRef
        viewModel.startGame(d.messageText)
        AnalyticsTracker.sendDualTargets(AppUtils.getEnvTag(), d.messageText)
    }
}

/*
 * Join-button handler for DeepLinkDialogFragment. It marks the dialog as dismissed and logs the
 * click. It opens the deep link through LiveRoomActions only when both a link and a view context
 * exist, and it always dismisses the dialog.
 */
package app.popup2

import androidx.compose.ui.platform.ComposeView
import app.service.ServiceLocator
import app.message2.AnalyticsTracker
import live.audit.LiveRoomActions

class DismissClickAction(private val fragment: DeepLinkDialogFragment, private val composeView: ComposeView) : () -> Unit {

    override fun invoke() {
        // Must be set before dismiss() so the dismiss callback in initViews does not also send the
        // close event.
        fragment.dismissed = true
        AnalyticsTracker.sendWithTarget("ccikl", "ccekh", fragment.trackingSource ?: "")
        fragment.deepLink?.let {
            val context = composeView.context
            if (context != null) {
                ServiceLocator.get(LiveRoomActions::class.java).open(context, it)
            }
        }
        fragment.dismiss()
    }
}

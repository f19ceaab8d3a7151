/*
 * Callback for the titled end dialog, run on its button or on cancel. In enhanced mode, when the
 * dialog was not the alreadyEnded variant and the room is not loaded, it calls exitLive inside the
 * owner's lifecycleScope. A click stat is reported in every case.
 */
package app.live.room3

import androidx.lifecycle.lifecycleScope
import app.util8.AppUtils as AppFlavor
import app.message2.AnalyticsTracker as StatReporter
import StringDecoder.StringDecoder
import app.user3.UserManager
import kotlinx.coroutines.launch

/**
 * 结束直播确认框的回调
 */
class LiveEndAction(val alreadyEnded: Boolean, val anchor: AnchorLiveController) : () -> Unit {
    override fun invoke() {
        val enhancedMode: Boolean = AppFlavor.isEnhancedMode()

        if (enhancedMode && !alreadyEnded) {
            if (!anchor.roomViewModel.isLoaded) {
                anchor.lifecycleOwner.lifecycleScope.launch {
                    anchor.exitLive()
                }
            }
        }
        val category = StringDecoder.decode("ccikl")
        val title = anchor.roomViewModel.titleText.value ?: UserManager.getUid()
        StatReporter.report(category, title, UserManager.getUid())
    }

}

/*
 * Handles a PK rematch result. With non-null match info it switches the prompt dialog to display
 * mode 5, shows a toast, posts a sticky notification, restarts the countdown and logs a successful
 * PK_AGAIN_START. A null result does nothing.
 */
package app.liveroom.dialogs

import app.core4.ToastHelper
import app.event2.EventBus
import app.liveroom.model.NotificationCmdFailure
import app.live.listeners.PkEventLogger as EventLogger
import app.live.listeners.PkEventType
import app.live.model2.MatchTimeInfo
import com.prirerex.lite.vibe.app.R

class StartRetryHandler(private val owner: RoomPromptDialog) : (MatchTimeInfo?) -> Unit {
    override fun invoke(p1: MatchTimeInfo?) {
        if (p1 != null) {
            RoomPromptDialog.displayMode = 5
            ToastHelper.showText(owner.getString(R.string.jt8))
            EventBus.postSticky(NotificationCmdFailure(69633, 5))
            owner.startCountdown()
            EventLogger.trackPk(type = PkEventType.PK_AGAIN_START, result = 1)
        }
    }
}

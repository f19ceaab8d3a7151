/*
 * Handles a PK start result. It always closes the owner's loading dialog. Only with non-null match
 * info does it also post a sticky notification, open the countdown with the match time, log
 * success and close the owner.
 */
package app.liveroom.dialogs

import app.event2.EventBus
import app.liveroom.model.NotificationCmdFailure
import app.live.listeners.PkEventLogger as EventLogger
import app.live.listeners.PkEventType
import app.live.model2.MatchTimeInfo

// 确认 PK 开始
class ConfirmStartHandler(private val owner: PkRoomDialog) : (MatchTimeInfo?) -> Unit {
    override fun invoke(p1: MatchTimeInfo?) {
        owner.lazyDialog?.dismiss()
        // A null result stops here, leaving the owner open and logging nothing.
        p1?.let { matchInfo ->
            EventBus.postSticky(
                NotificationCmdFailure(
                    69633, 2
                )
            )

            CountdownDialog.DialogLauncher.show(
                owner.activity, matchInfo.matchTime
            )

            EventLogger.trackPk(type = PkEventType.PK_START, result = 1)

            owner.dismiss()
        }
    }
}

/*
 * Runs as a no-argument function: it logs, shows the moment dialog for the presenter's activity
 * and room, then posts a highlights command carrying the room's live id on the event bus.
 */
package app.live.room3

import app.event2.EventBus
import app.core4.Logger
import StringDecoder.StringDecoder
import app.calendar.MomentDialogs
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.LiveHighlightsCmd

class MediaProjectionConnectionCallback(val presenter: ScreenSharePresenter) : () -> Unit {
    override fun invoke() {
        Logger.d(
            StringDecoder.decode("MjoretioetlidnoaloerCnPrc"),
            StringDecoder.decode("seoaawgohhiDSlr")
        )
        MomentDialogs.showMomentDialog(presenter.activity, presenter.roomViewModel.roomName, true)
        val cmd = LiveHighlightsCmd()
        // The command carries the room's live id, which the highlights window matches.
        cmd.setLiveId(presenter.roomViewModel.liveId())
        EventBus.post(cmd)
    }
}

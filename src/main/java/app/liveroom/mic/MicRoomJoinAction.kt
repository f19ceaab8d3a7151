/*
 * Sends a mic request for the clicked seat's user and hands the result to the dialog presenter.
 */
package app.liveroom.mic

import android.view.View
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import app.dialog.internal.DialogPresenter
import app.live.listeners.SessionTracker

// ── xPT/MicRoomJoinAction.kt ──────────────────────────────────────────

/**
 * 麦位上麦点击处理
 */
class MicRoomJoinAction(
    val presenter: LiveMicPresenter,
    val micUser: LiveMicUserInfo
) : (View) -> Unit {

    override fun invoke(v: View) {
        // The request goes out with the room's liveId, falling back to a decoded default when it
        // is missing. It also carries the tracker's pending key and addPendingList set to true.
        // The returned result is then shown with the presenter's context.
        DialogPresenter.handleResult(
            presenter.micViewModel.requestMic(
                micUser,
                presenter.roomParams?.liveId ?: StringDecoder.StringDecoder.decode(""),
                SessionTracker.pendingKey,
                addPendingList = true
            ),
            presenter.context,
            null
        )
    }
}

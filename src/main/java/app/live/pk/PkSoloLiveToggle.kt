/*
 * This one-argument function holds a PKFragment. Called with true, it posts code 69633 with 1 and
 * resets the fragment's pkRoomState to SOLO_LIVE with no anchors and no countdown. Called with
 * false, it only logs.
 */
package app.live.pk

import app.event2.EventBus
import app.live.model2.LiveMode
import app.live.model2.PkRoomState
import app.liveroom.model.NotificationCmdFailure
import StringDecoder.StringDecoder as StringDecoder2
import app.livecall.DebugFieldFormatter as FlagLog
import kotlin.jvm.internal.Lambda

class PkSoloLiveToggle(@JvmField val fragment: PKFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(enabled: Boolean) {
        val tag = StringDecoder2.decode("RoeoPotmglcCososSrrrreKPnoelr")
        FlagLog.logFlag("cnoithnwoFsnuiD=", StringBuilder(), enabled, tag)

        if (enabled) {
            EventBus.postSticky(NotificationCmdFailure(69633, 1))
            fragment.roomViewModel.pkRoomState.setValue(
                PkRoomState(LiveMode.SOLO_LIVE, null, null, null)
            )
        }
    }
}

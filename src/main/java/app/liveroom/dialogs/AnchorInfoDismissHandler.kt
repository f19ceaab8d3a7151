package app.liveroom.dialogs

import app.live.listeners.EventLogger
import StringDecoder.StringDecoder

class AnchorInfoDismissHandler(private val host: AnchorProfileDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        with(host) {
            // The inner dialog is closed before logging, and the host is dismissed last.
            lazyDialog?.dismiss()
            EventLogger.logSimple(
                action = StringDecoder.decode("fsrti"),
                screen = 1,
                targetUserId = anchorInfo?.anchorUid
            )
        }
        host.dismiss()
    }
}

/*
 * Closes an AnchorProfileDialog and its lazyDialog when invoked, after logging a simple event with
 * the anchor's uid, which is null when anchorInfo is absent.
 */
package app.liveroom.dialogs

import app.live.listeners.EventLogger
import StringDecoder.StringDecoder

class AnchorInfoDismissHandler(private val host: AnchorProfileDialog) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        with(host) {
            lazyDialog?.dismiss()
            EventLogger.logSimple(
                StringDecoder.decode("fsrti"),
                1,
                anchorInfo?.anchorUid
            )
        }
        host.dismiss()
    }
}

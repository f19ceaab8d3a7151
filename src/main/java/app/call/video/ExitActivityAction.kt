/*
 * Dismiss callback for the second video call screen. It logs, then, only when a host activity is
 * attached, forwards an event and finishes that activity.
 */
package app.call.video

import StringDecoder.StringDecoder
import app.core4.Logger

class ExitActivityAction(val owner: VideoCallFragment2) : () -> Unit {

    override fun invoke() {
        Logger.i(owner.logTag, StringDecoder.decode("pim cgbe nlo hseifdsa"))
        owner.hostActivity?.also { a ->
            owner.forwardEvent(
                StringDecoder.decode("usre"),
                StringDecoder.decode("psihgiFane"),
                true,
            )
            a.finish()
        }
    }
}

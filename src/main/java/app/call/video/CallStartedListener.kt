/*
 * Reacts to a call-start callback by stamping the owner's last update time, reporting call status
 * with false, showing views when allowed and forwarding an event.
 */
package app.call.video

import StringDecoder.StringDecoder
import app.tools.AppUtils

class CallStartedListener(val owner: VideoCallFragment) : (Int) -> Unit {

    /**
     * The integer argument is not used.
     */
    override fun invoke(p1: Int) {
        val now = System.currentTimeMillis()
        owner.lastUpdateTime = now
        VideoCallFragment.reportCallStatus(owner, false)
        if (AppUtils.canShowViews()) {
            owner.showViews()
        }
        owner.forwardEvent(
            StringDecoder.decode("as_rurhceon"),
            StringDecoder.decode("uoeidrdesioJVne"),
            true,
        )
    }
}

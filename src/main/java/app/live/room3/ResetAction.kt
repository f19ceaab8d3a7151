/*
 * Reports the controller's live end statistics and then sends a status request with a decoded
 * argument.
 */
package app.live.room3

import StringDecoder.StringDecoder
import app.message2.RequestSender

class ResetAction(private val owner: AnchorLiveController) : () -> Unit {
    override fun invoke() {
        AnchorLiveController.reportLiveEndStats(owner)
        RequestSender.sendStatusThirtySeven(StringDecoder.decode("oehrt"))
    }
}

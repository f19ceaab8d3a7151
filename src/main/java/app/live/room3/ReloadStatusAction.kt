/*
 * Sets the controller's endReason to a decoded value and then reports the live end statistics, so
 * the report runs after the reason is stored.
 */
package app.live.room3

import StringDecoder.StringDecoder

class ReloadStatusAction(private val owner: AnchorLiveController) : () -> Unit {
    override fun invoke() {
        val controller = owner
        controller.endReason = StringDecoder.decode("enbnohr_a_dcy")
        AnchorLiveController.reportLiveEndStats(controller)
    }
}

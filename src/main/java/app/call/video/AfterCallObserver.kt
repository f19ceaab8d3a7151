package app.call.video

import app.core4.Logger

/**
 * Observer of the view model's afterCallAction: once the call has ended (true), the screen drops
 * its pending timeout and counts as dismissed, so nothing scheduled for the call runs after it.
 */
class AfterCallObserver(val owner: VideoCallFragment2) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        Logger.d(owner.logTag, p1)
        if (p1) {
            owner.cancelPendingTimeout(true)
        }
    }
}

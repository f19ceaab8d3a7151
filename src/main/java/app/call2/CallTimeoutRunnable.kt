package app.call2

import app.settings4.CallAction

/**
 * The chat call's ring timeout (CallHandler.timeoutHelper; the tree names it only as a merged
 * kind-8 runnable declared nowhere). ChatCallActivity posts it once its panel is built and removes
 * it in onDestroy. The first run waits out the ring time; when it runs again and the call has not
 * connected, the call ends as timed out (OutGoingTimeout for an outgoing call, IncomingTimeout
 * otherwise), the two timeout actions CallHandler.endCall handles.
 */
class CallTimeoutRunnable(
    val handler: CallHandler,
    val kind: Int
) : Runnable {

    private var waiting = false

    override fun run() {
        if (!waiting) {
            waiting = true
            handler.handler.postDelayed(this, RING_TIMEOUT_MS)
            return
        }
        // hungUp is CallHandler's connected mark (set in onConnected); endCall itself runs only once.
        if (!handler.hungUp && !handler.ended) {
            handler.endCall(if (handler.outgoing) CallAction.OutGoingTimeout else CallAction.IncomingTimeout, null)
        }
    }

    companion object {
        /** BaseCallActivity's default call timeout (30 s); CallHandler is not handed the screen's value. */
        const val RING_TIMEOUT_MS = 30_000L
    }
}

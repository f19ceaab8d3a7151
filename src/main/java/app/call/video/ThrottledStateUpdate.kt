/*
 * Forwards an event at most once per two seconds, flagged true only when the given count is
 * positive.
 */
package app.call.video

import StringDecoder.StringDecoder as StringDecoder2

class ThrottledStateUpdate(val session: VideoCallFragment) : (Int) -> Unit {
    override fun invoke(match: Int) {
        val now = System.currentTimeMillis()
        val lastTime = session.lastKnownState
        // Example: if the last forward was at 10,000 ms, a call at 11,500 is dropped and a call at
        // 12,000 forwards.
        if (now - lastTime >= 2_000L) {
            session.lastKnownState = now
            session.forwardEvent(StringDecoder2.decode("all"), StringDecoder2.decode("hcitendeleutnoalseaFtceRD"), match > 0)
        }
    }
}

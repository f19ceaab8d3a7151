package pay

import app.analytics3.EventRecorder

/** Records the user's replies to incoming messages (EventRecorder's per-day event record). */
object ReplyTracker {
    /**
     * Records that the user replied at [replyTime] in the session [sessionId]; [action] is the
     * event type, [receivedTime] the time of the message replied to and [source] the channel.
     */
    @JvmStatic
    fun trackReply(replyTime: Long, sessionId: String, action: String, receivedTime: Long, source: String) {
        EventRecorder.recordEvent(replyTime, sessionId, action, receivedTime, source)
    }
}

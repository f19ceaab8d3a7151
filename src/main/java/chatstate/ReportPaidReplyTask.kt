package chatstate

import StringDecoder.StringDecoder
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.CoroutineScope
import pay.ReplyTracker

/**
 * After a payment on the chat page: records the reply to [message] (the last incoming message) as
 * the page records a reply when sending (ReplyTracker, same event type and channel), now.
 * [completion] is unused (the task is started with null).
 */
class ReportPaidReplyTask(
    private val message: IMMessage,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ReplyTracker.trackReply(
            System.currentTimeMillis(),
            message.sessionId,
            StringDecoder.decode("rlpye"),
            message.time,
            StringDecoder.decode("atvcei"),
        )
    }
}

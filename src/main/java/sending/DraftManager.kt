package sending

import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.ConcurrentHashMap

/** The unsent drafts of a chat page, one per session. */
class DraftManager {
    private val drafts = ConcurrentHashMap<String, IMMessage>()

    /** Keeps [message] as the draft of its session (replacing an older one); null is ignored. */
    fun save(message: IMMessage?) {
        val sessionId = message?.sessionId ?: return
        drafts[sessionId] = message
    }

    /** The draft of [sessionId], null when there is none. */
    fun get(sessionId: String?): IMMessage? = sessionId?.let { drafts[it] }

    /**
     * Drops the draft of [message]'s session (the message is being sent); [onRemoved], when given,
     * gets the draft that was dropped.
     */
    fun remove(message: IMMessage?, onRemoved: ((IMMessage?) -> Unit)?) {
        val sessionId = message?.sessionId ?: return
        val removed = drafts.remove(sessionId)
        onRemoved?.invoke(removed)
    }
}

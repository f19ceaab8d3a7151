package app.call.message2

import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.concurrent.ConcurrentHashMap

/**
 * The call messages this device sent, by uuid. CallMessageSender puts and marks each call
 * message it sends (and each forwarded copy), and asks [contains] before it rewrites a forwarded
 * copy's account.
 */
object FollowHolder {
    private val messages = ConcurrentHashMap<String, IMMessage>()
    private val marked: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Keeps [message] under [uuid]; a null uuid is ignored. */
    fun put(uuid: String?, message: IMMessage) {
        if (uuid != null) messages[uuid] = message
    }

    /** Marks the message with [uuid] as sent by this device; a null uuid is ignored. */
    fun mark(uuid: String?) {
        if (uuid != null) marked.add(uuid)
    }

    /** Whether [message] (by its uuid) was marked here; false for null. */
    fun contains(message: IMMessage?): Boolean {
        val uuid = message?.uuid ?: return false
        return uuid in marked
    }
}

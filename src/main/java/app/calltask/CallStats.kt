package app.calltask

import app.core4.Logger
import java.util.concurrent.ConcurrentHashMap

/**
 * Call statistics of this process: how many call dialogs were shown, and when each call (by its
 * channel id, the call key) was shown, until the call's connection report removes the entry at its
 * End phase (CallReportUploader). Reports are written to the log.
 */
object CallStats {

    /** The instance Java callers read. */
    @JvmField
    val instance: CallStats = this

    /** Show time in seconds by call key; a missing entry is reported as -1. */
    @JvmField
    val cache: ConcurrentHashMap<String, Long> = ConcurrentHashMap()

    /** Calls recorded since start. */
    @Volatile
    @JvmStatic
    var callCount: Int = 0
        private set

    /** What a call hands to the start-call action. */
    interface Info

    /** How an unanswered call ended, as the call screen reports it. */
    enum class Outcome : Info {
        Reject,
        Missed,
    }

    /** Records that the call of this channel was shown now. */
    @JvmStatic
    fun record(channelId: String, uid: String?, callTagId: String) {
        cache[channelId] = System.currentTimeMillis() / 1000
        callCount++
        Logger.log(TAG, "record $channelId $uid $callTagId #$callCount")
    }

    /** Same as [record]: the call dialog of this channel was shown. */
    @JvmStatic
    fun report(channelId: String, uid: String?, callTagId: String) = record(channelId, uid, callTagId)

    /** Writes one call event (its fields in order) to the log. */
    @JvmStatic
    fun report(vararg fields: Any?) {
        Logger.log(TAG, fields.joinToString(" "))
    }

    private const val TAG = "CallStats"
}

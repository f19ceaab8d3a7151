package session

import app.calltask.SessionManager

/**
 * The call session's marks: [track] counts each source a call screen marks, [getSessionId] is the
 * id of the call session now active (an active audio session first, then a live one; "" if none).
 */
object SessionTracker {

    private val counts = HashMap<String, Int>()

    @JvmStatic
    @Synchronized
    fun track(owner: Any?, source: String, count: Int) {
        counts[source] = (counts[source] ?: 0) + count
    }

    @JvmStatic
    fun getSessionId(): String = SessionManager.resolveSessionId("")
}

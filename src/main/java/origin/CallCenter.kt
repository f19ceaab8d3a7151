package origin

import app.calltask.SessionManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The call session flags as the chat page sets them when it starts a private call: a view of the
 * one [SessionManager] (no state of its own).
 */
class CallCenter private constructor(private val manager: SessionManager) {
    /** Set while a private call was asked for (the flag CallStartHandler sets on the same manager). */
    val callPending: AtomicBoolean
        get() = manager.recordActive

    /** Marks the video call [callId] (in [roomId]) as active or not: SessionManager.setLiveActive. */
    fun markState(callId: String, roomId: String?, active: Boolean) {
        manager.setLiveActive(callId, roomId, active)
    }

    companion object {
        @JvmStatic
        fun get(): CallCenter = CallCenter(SessionManager.getInstance())
    }
}

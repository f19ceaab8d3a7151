package app.call3

import app.call.message.AppSession
import app.core4.Logger
import kotlinx.coroutines.Job

/**
 * The incoming-call decisions' bookkeeping: the timer job of the call whose screen was last
 * opened (IncomingCallHandler keeps it here), whether that call is still pending, the log of each
 * accept/reject decision (a code, the call, its tag) and the clean-up task a given-up call starts.
 */
object AfterCallAction {
    private const val TAG = "AfterCallAction"

    /** The latest call's timer job; a new call cancels the previous one first. */
    @JvmStatic
    var timerJob: Job? = null

    /** Whether the previous call is still pending (its timer job still runs). */
    @JvmStatic
    fun isBusy(): Boolean = timerJob?.isActive == true

    /** Logs decision [code] for the call [callId] with tag [callTagId] (and its scene, when given). */
    @JvmStatic
    fun logEvent(code: String, callId: String?, callTagId: String, scene: Any?, rejected: Boolean) {
        Logger.log(TAG, "$code $callId $callTagId $scene $rejected")
    }

    /** [logEvent] without a scene. */
    @JvmStatic
    fun logDecision(code: String, callId: String?, callTagId: String, rejected: Boolean) =
        logEvent(code, callId, callTagId, null, rejected)

    /** Starts the named session task for a call given up on (the same launch CallStartCheck makes). */
    @JvmStatic
    fun scheduleCleanup(taskName: String, callTagId: String, rejected: Boolean) {
        Logger.log(TAG, "$taskName $callTagId $rejected")
        AppSession.launchTask(AppSession.INSTANCE, taskName)
    }
}

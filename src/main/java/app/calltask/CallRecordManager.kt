package app.calltask

import app.core4.Logger
import app.settings4.CallAction
import app.settings4.CallScene
import app.settings4.CallType

/**
 * Outcomes of finished calls. [startTimes] are the calls' start times in seconds by chat id; they
 * are the map CallStats fills when a call is shown and the End report (CallReportUploader) clears.
 */
object CallRecordManager {

    /** How a call ended, as the call screen records it. */
    enum class Status {
        Cancel,
        Reject,
        Off,
        Missed,
    }

    @JvmStatic
    val startTimes: MutableMap<String, Long>
        get() = CallStats.cache

    /**
     * Writes the outcome of a finished call to the call log. [mask] is the caller's default-argument
     * mask, carried along unread.
     */
    @JvmStatic
    fun record(
        status: Status,
        durationSec: Int,
        chatId: String?,
        action: CallAction?,
        remoteAccepted: Boolean,
        peerUid: String?,
        callType: CallType?,
        callScene: CallScene?,
        matchId: String?,
        mask: Int = 0,
    ) {
        Logger.log(TAG, "$status ${durationSec}s $chatId $action accepted=$remoteAccepted $peerUid $callType $callScene $matchId")
    }

    private const val TAG = "CallRecordManager"
}

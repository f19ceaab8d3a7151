/*
 * Checks an incoming call in a fixed order and returns false at the first failure: missing data, a
 * transfer agent mismatch, a blocked call, a busy state that outlasts the poll, a server time gap
 * above 40, and failed eligibility. Each rejection is logged through AfterCallAction with the call
 * id and the tag id, which falls back to a decoded constant when absent. For users who are not
 * interviewees, a transfer also has a side effect: it writes the extra info's transfer into
 * CallState.pendingTransfer.
 */
package app.call3

import StringDecoder.StringDecoder
import app.call3.CallState
import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import app.core4.Logger
import app.user3.UserManager as HomeHelper
import kotlinx.coroutines.delay
import app.call.message.AppSession
import app.dispatch2.AppUtils as UserRole

/**
 * Decides whether an incoming call may proceed. Validates the call data, the transfer agent and
 * the blocked flag, waits up to 40 seconds while [AfterCallAction] reports busy, then checks the
 * server time gap and eligibility.
 */
suspend fun CallStartCheck(
    data: CallData?,
    callId: String?,
    info: CallExtraInfo,
    startTime: Long
): Boolean {
    if (data == null) {
        AfterCallAction.logDecision(StringDecoder.decode("3"), callId, info.callTagId ?: StringDecoder.decode(""), true)
        return false
    }

    val transfer = data.transfer
    if (transfer != null) {
        if (transfer.isAgentExist) {
            val agentId = transfer.agentId
            val currentTransfer = info.transfer
            // A null info.transfer also counts as a mismatch here unless the data's agent id is
            // null too, because the safe call yields null.
            if (agentId != currentTransfer?.agentId) {
                AfterCallAction.logDecision(StringDecoder.decode("32-"), callId, info.callTagId ?: StringDecoder.decode(""), true)
                return false
            }
        }

        // This runs before the blocked and busy checks, so the pending transfer stays set even
        // when the call is rejected further down.
        if (!UserRole.isCurrentUserInterviewee()) {
            info.transfer?.let { state ->
                CallState.pendingTransfer = state
            }
        }
    }

    if (data.isBlocked) {
        AfterCallAction.logDecision(StringDecoder.decode("4"), callId, info.callTagId ?: StringDecoder.decode(""), true)
        return false
    }

    // Poll every 300 ms while busy; give up after 40 seconds
    var elapsed = 0L
    while (AfterCallAction.isBusy()) {
        delay(300)
        elapsed += 300
        // The check comes after the increment, so the timeout fires on the 134th pass, at 40,200
        // ms. This rejection is the only one that passes false as the last logDecision argument,
        // and it also schedules a cleanup.
        if (elapsed >= 40000) {
            AfterCallAction.logDecision(StringDecoder.decode("31-"), callId, info.callTagId ?: StringDecoder.decode(""), false)
            AfterCallAction.scheduleCleanup(StringDecoder.decode("ctal_caia2nlluwh"), info.callTagId ?: StringDecoder.decode(""), true)
            return false
        }
    }

    // From handleCall, startTime is callSeq, and locally built data carries serverNow as servTime.
    // So callSeq 1000 and serverNow 1045 give 45, which is above 40, and the call is rejected.
    val timeDiff = data.servTime - startTime

    if (timeDiff.toInt() > 40) {
        Logger.log(
            StringDecoder.decode("AgrsMoga"),
            StringDecoder.decode("t eeo(mur licTa=s ire e.lmvt") + data.servTime
                    + StringDecoder.decode(",  i et=m") + startTime
                    + ")"
        )
        AfterCallAction.logEvent(StringDecoder.decode("5"), callId, info.callTagId ?: StringDecoder.decode(""), null, true)
        return false
    }

    if (!HomeHelper.isEligibleForAds()) {
        AfterCallAction.logEvent(StringDecoder.decode("6"), callId, info.callTagId ?: StringDecoder.decode(""), null, true)
        AppSession.launchTask(AppSession.INSTANCE, StringDecoder.decode("c_lilontglao_n"))
        return false
    }

    return true
}

/*
 * Turns an incoming system-call command into a call screen and decides whether such a call may be
 * offered now. handleSystemCall runs on an IO coroutine and acts only for interviewee users. It
 * drops commands whose server time is too far off, then asks startSystemCall for the call. On
 * success it queues a chat message through NimChatBridge and opens CallActivity, either after a
 * live room returns or directly on the main thread; on failure it reports the error.
 * checkCallEligibility is separate: it combines foreground state, the top activity, busy state and
 * the time since lastCheckTime into a reason and a flag.
 */
package app.util7

import StringDecoder.StringDecoder
import app.analytics3.PaymentLauncher
import app.analytics4.EventBuilder
import app.call.ui2.CallActivity
import app.call3.NimChatBridge
import app.call4.buildCallUser
import app.call4.startSystemCall
import app.callresponse.callResponseHandler
import app.calltask.AppConfig
import app.core4.ActivityTracker
import app.core4.Logger
import app.core4.UserConfigProvider
import app.dispatch2.AppUtils
import app.live.LiveRoomManager
import app.live.listeners.SessionTracker
import app.room.share.RoomStateUtils
import app.screen.RestrictedActivity
import callguard.CallGuard as BusyState
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.internal.activity.VipCardActivity
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import com.prirerex.lite.vibe.app.msg.nimsdk.customcmd.SystemCallCmd
import java.util.Timer
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Singleton, so the three mutable fields below are shared by every caller in the process.
 */
object SystemCallTrigger {

    @JvmField
    var job: Job? = null
    @JvmField
    var timer: Timer? = null
    /**
     * Epoch milliseconds read by checkCallEligibility; with the default of 0, the first check
     * always passes the 60-second gate.
     */
    @JvmField
    var lastCheckTime = 0L

    /**
     * Computed once on first access, so later config changes are not seen. A missing config or
     * field gives 120 s, which is 120000 ms; a value of 30 gives 30000 ms.
     */
    val triggerInterval: Long by lazy {
        val config = UserConfigProvider.getConfig()
        (config?.outboundCallConfig?.triggerIntervalSecond ?: 120) * 1000L
    }

    /** [triggerInterval] under the name the home screen's timer reads. */
    val interval: Long
        get() = triggerInterval

    /** [handleSystemCall] under the name the notification observer calls. */
    fun schedule(call: SystemCallCmd) = handleSystemCall(call)

    /**
     * Returns at once; the work runs in a fresh CoroutineScope that is not tied to any lifecycle,
     * so nothing here cancels it.
     */
    fun handleSystemCall(call: SystemCallCmd) {
        CoroutineScope(Dispatchers.IO).launch {
            if(AppUtils.isCurrentUserInterviewee()){
                // Local milliseconds become seconds, plus the server offset converted to seconds:
                // 1000000000 ms with a 5000 ms offset gives 1000005 s.
                val nowSec = System.currentTimeMillis() / 1000 + AppConfig.timeOffset/1000L
                // Positive when the command is older than local time. With nowSec 1000005 and
                // servTime 999995, tSec is 10 and the command is dropped; with 999996 it is 9 and
                // the command is kept.
                val tSec = nowSec - call.servTime

                // Drop commands whose server time is 10 s or more off the local server-adjusted time
                if (abs(tSec) >= 10) {
                    // Records the gap and match id before the early return, so a dropped command
                    // still leaves a trace.
                    EventBuilder(StringDecoder.decode("aylsltice_ns_tcmoa")).apply {
                        putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("taiem_vdinil"))
                        putParam(StringDecoder.decode("deifitfm_"), tSec)
                        putParam(StringDecoder.decode("cc_ai_dltalhm"), call.matchId)
                    }.send()

                    return@launch
                }
                startSystemCall(
                    call.uid.toString(),
                    call.matchId.toString(),
                    onResult = { success, errorMsg, extraInfo, data ->
                        if (success) {
                            // A success that lacks data or extraInfo ends silently, with no event
                            // and no response sent.
                            if (data == null) return@startSystemCall
                            if (extraInfo == null) return@startSystemCall
                            // Stamps the command's match id onto extraInfo, so CallActivity
                            // receives it with the other call details.
                            extraInfo.callMatchId = call.matchId.toString()
                            val callTagId = extraInfo.callTagId ?: StringDecoder.decode("")
                            val channelId = data.channelId ?: StringDecoder.decode("")
                            val callScene = extraInfo.callScene
                            // Cancels any earlier pending send before replacing it, so a stale
                            // send and a new one do not both run.
                            NimChatBridge.autoCancelJob?.cancel()
                            NimChatBridge.autoCancelJob =
                                CoroutineScope(Dispatchers.IO).launch {
                                    // Uses the bridge's messageHandler when one is set, otherwise
                                    // a new NimChatMessageService.
                                    val context = NimSdkServiceProxy.getAppContext()
                                    (NimChatBridge.messageHandler ?: NimChatMessageService())
                                        .handleSendMsg(channelId,
                                            callTagId,
                                            context,
                                            callScene
                                        )

                                }
                            val callUser = buildCallUser(0, call.uid.toString())
                            // In the live-room case, CallActivity opens only when LiveRoomManager
                            // invokes onLiveRoomReturn, on whatever thread it chooses.
                            if (LiveRoomManager.isLiveRoomEnabled()) {

                                EventBuilder(StringDecoder.decode("aa_nclitloc")).apply {
                                    putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("nnotef_erd"))
                                    putParam(StringDecoder.decode("c_atgdlli_a"), extraInfo.callTagId)
                                    putParam(StringDecoder.decode("cc_ai_dltalhm"), call.matchId)
                                }.send()

                                Logger.logError(StringDecoder.decode("SlyHeeeaClptslmr"), StringDecoder.decode("ivFekNsenotraTInMdoes"))

                                LiveRoomManager.enterLiveRoom(
                                    data.channelId ?: StringDecoder.decode("") ,
                                    extraInfo.callTagId ?: StringDecoder.decode(""),
                                    onLiveRoomReturn = {
                                        CallActivity.Launcher.launch(
                                            DatingApplication.instance,
                                            false, callUser, EventScene.SYSTEM_CALL.sceneCode,
                                            data,
                                            extraInfo
                                        )
                                    }
                                )
                            } else {
                                Logger.logError(StringDecoder.decode("SlyHeeeaClptslmr"), StringDecoder.decode("renekkarssovtaMeorFMtT"))
                                // Refreshes app state before switching to Main; withContext
                                // compiles here only because onResult is a suspending lambda.
                                AppConfig.refreshState()
                                withContext(Dispatchers.Main) {
                                    CallActivity.Launcher.launch(
                                        DatingApplication.instance,
                                        false, callUser, EventScene.SYSTEM_CALL.sceneCode,
                                        data,
                                        extraInfo
                                    )
                                }
                            }
                        } else {
                            // On failure, the action and error message go to analytics, and the
                            // same error goes back through callResponseHandler for this match.
                            EventBuilder(StringDecoder.decode("aylsltice_ns_tcmoa")).apply {
                                putParam(StringDecoder.decode("soinbcaut_"), StringDecoder.decode("cnealc"))
                                putParam(StringDecoder.decode("cc_ai_dltalhm"), call.matchId)
                                putParam(StringDecoder.decode("coinrcaut_"), call.action)
                                putParam(StringDecoder.decode("raoens"), errorMsg)
                            }.send()
                            callResponseHandler.sendSystemCall(call.matchId.toString(),errorMsg)
                            Logger.logError(StringDecoder.decode("SlyHeeeaClptslmr"), StringDecoder.decode("reason:") + errorMsg)
                        }
                    }
                )
            }
        }
    }

    @JvmStatic
    fun checkCallEligibility(): Pair<String, Boolean> {
        val isOnline = AppConfig.appState == AppConfig.AppState.Front
        val activity = ActivityTracker.topActivity
        val isDirectPeRetny = PaymentLauncher.isPaymentActivity(activity) || RoomStateUtils.isLiveRoom()
        // The later checks are evaluated only when neither a payment activity nor a live room is
        // on screen.
        val isDirectPeRetnyNew = if (!isDirectPeRetny) {
            (RoomStateUtils.isGroupRoom() && SessionTracker.roomKey == "2") ||
                BusyState.isBusy() || activity is VipCardActivity || activity is RestrictedActivity
        } else true
        // Strictly greater than 60000 ms, so exactly 60 s still fails. This method reads
        // lastCheckTime but never updates it.
        val timeEnough = (System.currentTimeMillis() - lastCheckTime) > 60 * 1000
        // Requires the user not to be an interviewee, the opposite of handleSystemCall's
        // condition.
        val isEligible = !AppUtils.isCurrentUserInterviewee() && isOnline && !isDirectPeRetnyNew && timeEnough

        val tag = StringDecoder.decode("SlyHeeeaClptslmr")
        Logger.logError(
            tag,
            StringDecoder.decode("online:") + isOnline + StringDecoder.decode(",dFePbrigsiao:") + isDirectPeRetnyNew +
                StringDecoder.decode(",t:s") + timeEnough
        )

        // The first failing condition in order wins. An interviewee who passes every other check
        // gets the default reason together with a false flag.
        val reason = when {
            !isOnline -> StringDecoder.decode("nnietnool_")
            isDirectPeRetnyNew -> StringDecoder.decode("fnbg_ddearopie")
            !timeEnough -> StringDecoder.decode("n__psmieotocte")
            else -> StringDecoder.decode("")
        }

        return Pair(reason, isEligible)
    }
}

/*
 * Handles an incoming call in two stages: handleCall decides whether the call may go ahead, and
 * handleIncomingCall then shows it. handleCall first compares the call's sequence time with the
 * server-corrected clock. It then gets call data, either built locally or polled for, and waits
 * for CallStartCheck to approve it. It rejects the call if an audio session is already active, or
 * drops it if a CallActivity is open without a SettleFragment. Otherwise it reaches
 * handleIncomingCall, directly or through the live-room entry callback. The two methods share
 * state through SessionManager.instance (audioActive, audioSessionId) and
 * AfterCallAction.timerJob.
 */
package app.call3

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import android.app.Activity
import app.call.ui2.CallActivity
import app.home.HomeActivity
import app.call4.requestCallData
import app.calltask.AppConfig
import app.calltask.CallRecordManager as CallReporter
import app.calltask.SessionConfig
import app.calltask.SessionManager
import app.analytics2.CallEventParams
import app.settings4.CallAction
import app.settings4.CallScene
import app.msgmodel.Payload as CallTagKey
import com.prirerex.lite.vibe.app.DatingApplication
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.lib_commons.model.pay.EventScene
import app.core4.ActivityTracker
import app.core4.Logger
import app.analytics4.EventChain as EventParams
import app.event2.EventBus
import app.analytics4.EventChain as EventFields
import app.user3.UserManager as HomeHelper
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import ui.UiHelper as LifecycleFinder
import app.room.share.RoomStateUtils as LiveRoomState
import app.liveroom.model.NotificationCmdSuccess
import app.call.message2.CallMessageSender
import call.model.CallKey
import app.listing.SettleFragment
import app.live.LiveRoomManager as ActivityUtils
import log.api.Analytics as Tracker
import app.activity.ActivityStates as ActivityState
import app.analytics4.EventChain as EventKeys

/**
 * A stateless singleton; every piece of shared state it touches lives in SessionManager,
 * SessionConfig or AfterCallAction.
 */
object IncomingCallHandler {

    /**
     * Either hands the call to the room the user is in or opens CallActivity. Both paths
     * dereference data with !!, so callers must pass non-null data.
     */
    fun handleIncomingCall(user: CallUser, callId: String?, data: CallData?, info: CallExtraInfo, sessionId: String?, settleShown: Boolean) {
        // This holds only when HomeActivity is on top and the current user is also an anchor.
        val anchorAtHome = ActivityTracker.topActivity is HomeActivity
                && HomeHelper.isCurrentAnchor()

        if (LiveRoomState.isInLiveRoom() || ActivityTracker.currentActivity is PrivateRoomActivity || anchorAtHome) {
            // The event is posted as sticky, so a subscriber that registers after this call still
            // receives the call details. Nothing else in this method runs on this path.
            EventBus.postSticky(NotificationCmdSuccess(8199, CallKey(user, callId, data!!, EventScene.IncomingCall.sceneCode, info)))
            return
        }

        Logger.log(StringDecoder.decode("AgrsMoga"), StringDecoder.decode("suitaa rtayvhcctl int"))
        // The session id is stored on the shared SessionManager singleton before the call screen
        // starts.
        SessionManager.instance.audioSessionId = sessionId

        // A CallBack call passes its own scene label to SessionConfig, while every other scene
        // passes one fixed decoded label.
        if (info.callScene == CallScene.CallBack) {
            SessionConfig.update(null, info.callScene.label(), 1)
        } else {
            SessionConfig.update(null, StringDecoder.decode("calling"), 1)
        }

        // Started from the application instance rather than an activity, so it does not depend on
        // which screen is in front.
        CallActivity.Launcher.launch(
            DatingApplication.instance, true, user, EventScene.IncomingCall.sceneCode, data!!, info, settleShown
        )

        val tagId = info.callTagId ?: StringDecoder.decode("")
        val scene = info.callScene
        // The previous job is cancelled before the field is overwritten, so the field only ever
        // refers to the newest session-initialising job.
        AfterCallAction.timerJob?.cancel()
        AfterCallAction.timerJob = GlobalScope.launch {
            NimChatBridge.initNimSession(tagId, callId ?: StringDecoder.decode(""), scene)
        }
    }

    /**
     * Suspends while call data is fetched and while CallStartCheck runs, and returns early on each
     * rejection. It ends in handleIncomingCall only when every check passes.
     */
    suspend fun handleCall(callSeq: Long, info: CallExtraInfo, callId: String?, user: CallUser, sessionId: String?) {
        val nowMs = System.currentTimeMillis()

        // Server-corrected current time in seconds
        val serverNow = nowMs / 1000 + AppConfig.timeOffset / 1000
        val tagId = info.callTagId ?: StringDecoder.decode("")
        // callSeq is compared in seconds. For example, nowMs = 10_500 and timeOffset = 2_000 give
        // serverNow = 10 + 2 = 12. Both terms are divided separately, so an offset of 1_999 adds
        // only 1.
        val skew = callSeq - serverNow
        // The threshold is inclusive in both directions. For example, callSeq 100 against
        // serverNow 150 gives skew -50, which counts as skewed.
        val clockSkewed = Math.abs(skew) >= 50

        // A skewed clock is reported with both times and the absolute skew. It also forces the
        // polling branch below, even when a token is present.
        if (clockSkewed) {
            val event = EventBuilder(StringDecoder.decode("i_vo__elnldamiiiaclts"))
            event.putParam(
                EventParams.put(
                    serverNow, event,
                    EventParams.put(callSeq, event, StringDecoder.decode("seevitrm_"), "lmiec_lota"),
                    "tfmeieecidre_nf"
                ),
                Math.abs(skew).toString()
            )
            event.putParam(StringDecoder.decode("c_atgdlli_a"), tagId)
            Tracker.dispatchEvent(event, false, 3)
        }

        val newCallData: CallData?
        val oppToken = info.oppToken
        // Local construction needs a non-empty oppToken and an unskewed clock, and uses serverNow
        // as the call's time value.
        if (oppToken != null && oppToken.isNotEmpty() && !clockSkewed) {
            // Build the call data locally from the extra info
            newCallData = CallData(callId, 60, 30, 30, null, null, null, info.oppToken, serverNow, info.transfer, false, info.priority, 2)
        } else {
            // Otherwise poll for the call data for up to 40 seconds
            val event = EventBuilder(StringDecoder.decode("aa_nclitloc"))
            EventFields.fill("tlulk_none", event, StringDecoder.decode("soinbcaut_"), "tekno", oppToken)
            event.putParam(StringDecoder.decode("tiem"), "${serverNow}_${callSeq}_$clockSkewed")
            event.putParam(StringDecoder.decode("c_atgdlli_a"), info.callTagId)
            Tracker.dispatchEvent(event, false, 3)

            // Polls once per second for at most 40 seconds, and the result is null on timeout. The
            // delay follows every request, so a successful result is returned one second after it
            // arrives.
            newCallData = withTimeoutOrNull(40000L) {
                var callData: CallData? = null
                while (callData == null) {
                    Logger.log(StringDecoder.decode("caltalaD"), StringDecoder.decode("rcaaq tutaeslleD "))
                    callData = requestCallData(
                        info.callType, sessionId ?: StringDecoder.decode(""), true, callId,
                        CallTagKey(info.callTagId ?: StringDecoder.decode("")),
                        info.callScene, null, null, info.randomMatch, null, null, true, null, StringDecoder.decode(""), StringDecoder.decode("")
                    ) as CallData?
                    delay(1000L)
                }
                callData
            }
        }

        // The check runs in its own coroutine; this one waits for its verdict
        val proceed = suspendCoroutine<Boolean> { continuation ->
            GlobalScope.launch {
                // newCallData may be null here, after a timeout. Whatever Boolean CallStartCheck
                // returns resumes the suspended caller.
                continuation.resume(CallStartCheck(newCallData, callId, info, callSeq))
            }
        }
        if (!proceed) return

        // If an audio session is already active, the new call is answered as Busy. That covers the
        // message, the call event, a Reject record and a log entry. The existing session flag is
        // left untouched.
        if (SessionManager.instance.audioActive.get()) {
            CallMessageSender.sendTaggedCallMessage(sessionId, callId, info, StringDecoder.decode("buys"), 1, 0, null)
            CallEventParams.sendCallEvent(
                sessionId ?: StringDecoder.decode(""), callId ?: StringDecoder.decode(""), 0, 0, info.callType, CallAction.Busy,
                false, true, EventScene.IncomingCall.sceneCode, -1, true, info
            )
            CallReporter.record(
                CallReporter.Status.Reject, 0, callId ?: StringDecoder.decode(""), CallAction.Busy, false, sessionId,
                null, info.callScene, info.matchId
            )
            AfterCallAction.logEvent(StringDecoder.decode("7"), callId, info.callTagId ?: StringDecoder.decode(""), null, false)
            return
        }

        // The flag is set before the remaining checks. The early return below clears it, but the
        // path into handleIncomingCall leaves it set.
        SessionManager.instance.setAudioActive(StringDecoder.decode("CA_leylcaltailtrarvisCsUtt1"), info.callTagId ?: StringDecoder.decode(""), true)

        val activity: Activity? = ActivityTracker.findActivityOfClass(CallActivity::class.java)
        val callActivity = activity as? CallActivity
        var settleShown = false

        if (callActivity != null) {
            // settleShown becomes true only if the fragment found under this tag is a
            // SettleFragment.
            val fragment = callActivity.supportFragmentManager.findFragmentByTag(StringDecoder.decode("LEelmltFCiganednvra"))
            Logger.log(CallActivity.TAG, StringDecoder.decode("ideelsmEn=agSatt lsrFnautCdn") + fragment)
            settleShown = fragment is SettleFragment
        }

        Logger.log(StringDecoder.decode("NnrtaeEmcni"), StringDecoder.decode("idstlsanESuaCtl=") + settleShown + StringDecoder.decode(",ilyvcAttacil=") + activity)
        // An open CallActivity that is not showing the settle fragment causes the new call to be
        // dropped. Its visibility and lifecycle state are reported, and the audio flag is reset to
        // false.
        if (activity != null && !settleShown) {
            val event = EventBuilder(StringDecoder.decode("aa_nclitloc"))
            event.putParam(
                EventKeys.put("atc_ixtse", event, StringDecoder.decode("soinbcaut_"), "atc_sitiv"),
                "${ActivityTracker.currentActivity}_${ActivityState.isVisible(activity)}"
            )
            val lifecycle = LifecycleFinder.findLifecycleFromContext(activity)
            // A null lifecycle is reported as the string "null", because toString is called on a
            // nullable value.
            event.putParam(StringDecoder.decode("aec_attts"), (lifecycle?.currentState).toString())
            event.putParam(StringDecoder.decode("c_atgdlli_a"), info.callTagId)
            Tracker.dispatchEvent(event, false, 3)
            AfterCallAction.logEvent(StringDecoder.decode("14"), callId, info.callTagId ?: StringDecoder.decode(""), info.callScene, false)
            SessionManager.instance.setAudioActive(StringDecoder.decode("CA_leylcaltailtrarvisCsUtt1"), info.callTagId ?: StringDecoder.decode(""), false)
            return
        }

        // When live rooms are enabled, handleIncomingCall runs only if enterLiveRoom invokes the
        // callback. Otherwise AppConfig is refreshed and the call is shown straight away.
        if (ActivityUtils.isLiveRoomEnabled()) {
            val event = EventBuilder(StringDecoder.decode("aa_nclitloc"))
            event.putParam(EventKeys.put("nnotef_erd", event, StringDecoder.decode("eorrr"), "c_atgdlli_a"), info.callTagId)
            Tracker.dispatchEvent(event, false, 3)
            Logger.log(StringDecoder.decode("NnrtaeEmcni"), StringDecoder.decode("divFadIcMr a-eqTlnestnleksNoo"))
            ActivityUtils.enterLiveRoom(callId ?: StringDecoder.decode(""), info.callTagId ?: StringDecoder.decode("")) {
                handleIncomingCall(user, callId, newCallData, info, sessionId, settleShown)
            }
        } else {
            Logger.log(StringDecoder.decode("NnrtaeEmcni"), StringDecoder.decode("drenctFqeravasteMo-kT lMskralo"))
            AppConfig.refresh()
            handleIncomingCall(user, callId, newCallData, info, sessionId, settleShown)
        }
    }
}

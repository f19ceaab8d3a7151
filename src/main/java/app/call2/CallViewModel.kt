/*
 * Holds the state of one voice or video call for the call screens and drives it from start to end.
 * The CallController callbacks take user and engine events (answer, hang up, mute, speaker, join)
 * and pass them to the engine controller in rtcEngine, which stays null until a screen hands one
 * over. onCallConnected chooses between the incoming-accept task, the system-call path and
 * starting media. onCallPaused marks the call connected, and statsReporter counts seconds while it
 * is. endCall is the one exit: it reports, records, messages the peer, leaves the channel and runs
 * onFinished, guarded so that only its first call does this work.
 */
package app.call2

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.call.message2.CallMessageSender
import app.call6.CallApiProvider
import app.call2.PayCheckCoroutine as AcceptCallTask
import app.calltask.AppConfig
import app.calltask.CallNotifier
import app.calltask.CallRecordManager
import app.calltask.CallReportUploader as CallRecordTask
import app.calltask.SessionManager as CallTagTracker
import app.common.CallCounter
import app.core4.CodeMatcher as FeatureSwitch
import app.core4.Logger as FileLogger
import app.core4.Logger
import app.core4.ToastHelper
import app.text.LogChain as StringBuilderUtils
import app.core3.Success
import app.device2.MmkvStore
import app.device.util.AppUtils as AppEnv
import app.analytics4.EventChain as EventParamHelper
import app.features.CallFeatures
import app.gift4.PurchaseRecord
import app.text.LogChain as BooleanLogHelper
import app.analytics4.EventChain as EventTagHelper
import app.analytics4.EventBuilder
import app.text.LogChain as LogAppender
import app.media.MediaState
import app.prefs3.AppPrefs
import app.proto2.LastCallTimeMessage
import app.analytics2.CallEventParams as CallEndReporter
import app.call6.CallController as RtcEngine
import util.StringDecoder2 as RuntimeUtils
import app.text.LogChain as LogHelper
import app.dispatch2.AppUtils as PageScenes
import app.chat.message.ContextHolder as ScopeProvider
import app.settings4.CallAction
import app.settings4.CallStatus as CallPhase
import app.settings4.CallScene
import app.settings4.CallType
import app.stats.CallStatsReporter
import app.storage.AppStores
import app.tasks.ViewModelTask
import app.text.LogChain as StringAppender
import app.analytics4.EventChain as EventValueHelper
import app.ui14.LiveDataHolder
import app.user3.UserManager
import app.util7.ServerTimeSync
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.internal.dialog.RatingDialog
import com.prirerex.lite.vibe.app.internal.dialog.RatingPromptTask
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.api.Analytics
import java.util.concurrent.atomic.AtomicBoolean
import StringDecoder.StringDecoder

/**
 * Shared by the call screens; the overridden callbacks are its CallController side, and the fields
 * below are read and written by those screens as well as by the methods here.
 */
class CallViewModel : LiveDataHolder<Any>(), CallController {

    @JvmField
    var rtcEngine: RtcEngine? = null
    /**
     * When true, onCallConnected does not launch another accept task for an incoming call and
     * falls through to the system-call and engine checks instead.
     */
    var acceptInProgress: Boolean = false
    /**
     * Goes into every call record endCall writes; for an unconnected outgoing system call ended by
     * the peer it decides between the Off and Missed records.
     */
    var remoteAccepted: Boolean = false
    /**
     * Seconds counted by statsReporter, one per tick while connected; endCall rounds it with
     * roundToInt for reports and records, so 37 ticks give 37.
     */
    var duration: Float = 0.0f
    var extraDuration: Float = 0.0f
    /**
     * Sent unchanged with the end event in endCall.
     */
    var hangupReason: Int = 0
    /**
     * Set by endCall; statsReporter checks it first on each tick and stops reposting itself once
     * it is true.
     */
    var callEnded: Boolean = false
    var isMinimized: Boolean = false
    /**
     * When above 0, endCall reports talk time as now minus this value, so a connect at 1000 ms and
     * an end at 61000 ms give "60000".
     */
    var connectTimeMs: Long = 0L
    /**
     * Set by acceptSystemCall; until then onCallStarted returns early for a system call.
     */
    var accepted: Boolean = false
    /**
     * Run as the very last step of endCall, after connected has been reset to false.
     */
    var onFinished: (() -> Unit)? = null
    /**
     * First-call guard for endCall: once set, later endCall calls only stop ringing and return.
     */
    var endCallReported: Boolean = false
    /**
     * Chooses the accept task in onCallConnected, the flag sent with result messages and the
     * reject or cancel result in endCall.
     */
    var isIncoming: Boolean = false
    // Set from the call data when the call screen starts; read by the call reports.
    var isCaller: Boolean = false
    /**
     * Sent with the end event; isMatchCall reads and writes this same field.
     */
    var fromMatch: Boolean = false
    /**
     * Passed as-is to the end event; it may stay null.
     */
    var sessionId: String? = null
    /**
     * The action of the first endCall only, because later calls return before this assignment.
     */
    var endAction: CallAction? = null
    /**
     * Set true by onCallPaused and reset at the end of endCall; endCall's branches read it first
     * to choose between hang-up and reject or cancel handling.
     */
    var connected: Boolean = false
    @JvmField
    var callType: CallType = CallType.VIDEO
    @JvmField
    var extraInfo: CallExtraInfo = CallExtraInfo(callType)
    @JvmField
    var peerUid: String = StringDecoder.decode("")
    var chatId: String = StringDecoder.decode("")
    /**
     * reportCallStart passes this as its start-time argument to the call message; it stays -1
     * until set.
     */
    var rtcAppId: Long = -1L
    /**
     * -1 until set; sent with the end event.
     */
    var rtcChannelType: Int = -1
    val unreadCount = MutableLiveData<Int>()
    /**
     * Taken when the view model is built; elapsedMillis measures from here.
     */
    val startTimeMs: Long = System.currentTimeMillis()

    /** When the connecting card's answer was tapped (ms); 0 while no answer is being timed (the card sets and clears it). */
    @JvmField
    var startTimeMillis: Long = 0L

    /** Whether the app is in the background now (no activity resumed; calltask.AppConfig's state). */
    val isBackground: Boolean get() = app.calltask.AppConfig.appState == app.calltask.AppConfig.AppState.Back
    val pendingTask = ViewModelTask(this, 9)
    /**
     * Passed to the end-record task when a connected call ends.
     */
    var recordExtra: String = StringDecoder.decode("")
    val INITIAL_STATE: Int = 20
    /**
     * Cleared by onCallPaused once the call is joined.
     */
    val pendingJoin = AtomicBoolean(false)
    /**
     * The source setter maps null to the decoded default, so this field never holds null.
     */
    var entrySource: String = StringDecoder.decode("")
    /**
     * Exposed read-only through purchaseRecord; nothing in this class writes it.
     */
    val purchaseRecordState = MutableStateFlow<PurchaseRecord?>(null)
    val purchaseRecord: StateFlow<PurchaseRecord?> = purchaseRecordState.asStateFlow()
    /**
     * Written only by loadPeerProfile, and only with a non-empty last call time; read through
     * lastCallTime.
     */
    val lastCallTimeState = MutableStateFlow<LastCallTimeMessage?>(null)
    val lastCallTime: StateFlow<LastCallTimeMessage?> = lastCallTimeState.asStateFlow()
    /**
     * When true, onCallPaused leaves the ringtone playing and logs instead of calling stopRinging.
     */
    val keepRinging = AtomicBoolean(false)
    /**
     * Cleared by endCall when a call ends.
     */
    val callActive = AtomicBoolean(false)

    /** The engine controller the call screen builds (BaseCallFragment): the same as [rtcEngine]. */
    var callController: RtcEngine?
        get() = rtcEngine
        set(value) {
            // Writes through to rtcEngine, so both names always refer to the same controller.
            rtcEngine = value
        }

    /** Whether this side records the call (the call state's flag; the caller prepares the channel). */
    var recording: Boolean = false

    /** Whether the call came from a random match. */
    var isMatchCall: Boolean
        get() = fromMatch
        set(value) {
            fromMatch = value
        }

    /** Where the call was started from: the entry source the end report sends. */
    var source: String?
        get() = entrySource
        set(value) {
            // A null source becomes the decoded default rather than null.
            entrySource = value ?: StringDecoder.decode("")
        }

    /** When the call was created (the call state's start time). */
    var createTime: Long = 0L

    /** [createTime] under the name the call activity sets it by. */
    var startTime: Long
        get() = createTime
        set(value) { createTime = value }

    /** [chatId] (the call's channel) under the name the call activity sets it by. */
    var roomId: String
        get() = chatId
        set(value) { chatId = value }

    /** When set, the call activity skips its next automatic call request once (and clears the flag). */
    var skipNextRequest: Boolean = false

    /** When set, the pending call-request retry is dropped once (CallRetryCoroutine clears it); nothing in the tree sets it. */
    @JvmField
    var isEnding: Boolean = false

    /**
     * Requests the call's data for the call screen: the request and its wait-and-retry are
     * [CallRetryCoroutine], which posts the result on the EventBus.
     */
    fun requestCall(callTag: String?, callType: CallType, peerUid: String?, incoming: Boolean, chatId: String?, scene: CallScene) {
        // Runs in viewModelScope, so the request and its retries are cancelled when the view model
        // is cleared.
        viewModelScope.launch(block = CallRetryCoroutine(callTag, callType, peerUid, incoming, chatId, scene, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The call's channel token as the call activity hands it over. */
    var channelTag: String? = null

    /** The call's status code as the call activity set it (the status page checks 4130 and 4132). */
    var callSessionIndex: Int = 0

    /** Whether the call is a video call (the call activity's call-back flag). */
    @JvmField
    var isVideoCall: Boolean = false

    /** [createTime] as the time the video screen's call messages carry. */
    val sessionTimestamp: Long get() = createTime

    /** The face-detection results recorded during the call, comma-joined (the video screen appends them). */
    var sessionTag: String = StringDecoder.decode("")

    /** How many face results [sessionTag] takes at most (nothing in the tree sets it; no cap). */
    var maxItems: Int = Int.MAX_VALUE

    /** Set once the video screen's call UI is shown. */
    val isUiVisible: AtomicBoolean = AtomicBoolean(false)

    /** Whether the call is charged. */
    var isPaidCall: Boolean = false

    /** Set by the video screen's face-detection toggle; the call activity reads it as isActive(). */
    @get:JvmName("isActiveFlag")
    var isActive: Boolean = false

    /**
     * The property getter is renamed to isActiveFlag for the JVM, so this function and the
     * property getter do not clash on the same JVM signature.
     */
    fun isActive(): Boolean = isActive

    /** The status line under the peer; the screen clears it once the engine is set up. */
    var statusText: String = StringDecoder.decode("")

    /**
     * Read-only view of connected.
     */
    val isConnected: Boolean get() = connected

    /** Cleared when a screen takes this view model over. */
    val isStarted = AtomicBoolean(false)

    /** The main-thread handler the call screen posts [statsReporter] on. */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Counts the call's duration once a second while it is connected, until it ends; the screen
     * posts it when it takes this view model over and removes it when it is destroyed.
     */
    val statsReporter: Runnable = object : Runnable {
        // Counts ticks, not wall time: each run adds one second only while connected, then reposts
        // itself one second later on the main handler.
        override fun run() {
            // Returns without reposting, which ends the loop for good after endCall.
            if (callEnded) return
            if (connected) {
                duration += 1f
            }
            // Also reposts while not yet connected, so counting starts on the first tick after
            // onCallPaused.
            handler.postDelayed(this, 1000L)
        }
    }

    /** Drops the engine controller once it has been released (the screen releases it first). */
    fun destroyEngine() {
        // Only drops the reference; releaseEngine is the call that releases the controller.
        rtcEngine = null
    }

    /**
     * Milliseconds since this view model was built, not since the call connected.
     */
    fun elapsedMillis(): Long = System.currentTimeMillis() - startTimeMs

    /**
     * The first value of the call screen's upload report (BaseCallFragment). Nothing in the tree
     * sets it, so it stays empty.
     */
    var functionName: String = StringDecoder.decode("")

    /**
     * Whether the peer's profile is a "human" one (the incoming screen then hides its last-call
     * row). Nothing in the tree says or sets which profiles are: no, so the row shows
     * whenever a last call time exists.
     */
    fun isHumanProfile(): Boolean = false

    /**
     * Returns true only for an Interview call whose anchorType is not "party_anchor", except that
     * with switch 0 on and the user's namedStatus equal to 2 it returns false; any other scene
     * returns false.
     */
    fun needsInterviewCheck(): Boolean {
        Logger.d("L", StringDecoder.decode("cncse lle a") + extraInfo.callScene)
        Logger.d("L", StringDecoder.decode("cac Iol.efpolhrEyTatnaxrn") + extraInfo.anchorType)
        val builder = StringBuilder().append(StringDecoder.decode("ntSemda stau"))
        val info = UserManager.getUserInfo()
        Logger.d("L", builder.append(info?.namedStatus).toString())
        var result = false
        if (extraInfo.callScene == CallScene.Interview && extraInfo.anchorType != "party_anchor") {
            if (FeatureSwitch.isOn(0)) {
                val currentInfo = UserManager.getUserInfo()
                if (currentInfo != null && currentInfo.namedStatus == 2) {
                    // result is still false at this point, so this branch returns false.
                    return result
                }
            }
            result = true
        }
        return result
    }

    /**
     * Logs the peer and channel, sends the start call message to the peer with rtcAppId as its
     * time argument, then tracks an event with the chat id, call tag, server-adjusted time, the
     * offset and the last sync time.
     */
    fun reportCallStart() {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("rcreltsauteea:U :gd tilq"))
        StringAppender.appendWithLabel(builder, peerUid, " eh dI:cnn la")
        Logger.i("L", builder.append(chatId).append(' ').toString())
        val startTime = rtcAppId
        val empty = StringDecoder.decode("")
        val callTagId = extraInfo.callTagId
        CallMessageSender.sendCallMessage(1, peerUid, chatId, extraInfo, empty, 0, startTime, 0, callTagId ?: StringDecoder.decode(""))
        // Each helper call below returns the key that the following call writes under, so the
        // calls must stay in this order.
        val i = EventBuilder(StringDecoder.decode("aqlelercsr_u_ogtaa"))
        i.putParam(StringDecoder.decode("chat_id"), chatId)
        val tagKey = StringDecoder.decode("c_atgdlli_a")
        val sceneKey = EventTagHelper.putCallTag(extraInfo, i, tagKey, "yrsm_vrei_xtee")
        // The server-adjusted time is local time plus serverTimeOffset, so a local time of 1000000
        // ms with an offset of 2500 ms gives 1002500.
        val timeKey = EventValueHelper.putLongValue(System.currentTimeMillis() + ServerTimeSync.serverTimeOffset, i, sceneKey, "yi_xtef_mix")
        i.putParam(
            EventValueHelper.putLongValue(ServerTimeSync.serverTimeOffset, i, timeKey, "yemu_eporanrdt_gee_viritits_a_x"),
            ServerTimeSync.lastSyncMillis.toString()
        )
        Analytics.track(i, false, 3)
    }

    /**
     * Fetches the last call time between this user and the peer; a result that is not Success is
     * ignored and leaves lastCallTime unchanged.
     */
    fun loadPeerProfile() {
        ScopeProvider.scopeOf(this).launch {
            val result = CallApiProvider.api.value.fetchLastCall(UserManager.getUid(), peerUid)
            if (result is Success<*>) {
                val message = result.value as LastCallTimeMessage
                // The StateFlow is written on the main dispatcher; a null or empty lastCallTime
                // keeps the previous value.
                withContext(Dispatchers.Main) {
                    val text = message.lastCallTime
                    if (!text.isNullOrEmpty()) {
                        lastCallTimeState.value = message
                    }
                }
            }
        }
    }

    /**
     * Sends the result message to the peer with the given reason, plus 1 for an incoming call and
     * 0 for an outgoing one.
     */
    fun sendCallResult(reason: String) {
        LogHelper.logWithValue("ccoasn   aaenllelrc", reason, "L")
        val incomingFlag = if (isIncoming) 1 else 0
        CallMessageSender.sendTaggedCallMessage(peerUid, chatId, extraInfo, reason, incomingFlag, 0, null)
    }

    /**
     * Stops both the shared sound player and the engine's ringtone; endCall calls it before its
     * guard, so every endCall call stops ringing.
     */
    fun stopRinging() {
        AVChatSoundPlayer.instance().stop()
        rtcEngine?.stopRingtone()
        Logger.i("L", StringDecoder.decode("dofco1S t-f atcqlEplen"))
    }

    fun isSystemCall(): Boolean = extraInfo.callScene == CallScene.SYS_CALL

    /**
     * Does nothing while no engine is set.
     */
    override fun releaseEngine() {
        rtcEngine?.release()
    }

    /**
     * Marks an end request in AppConfig only while it is active, then ends the call as HangUp with
     * no toast.
     */
    override fun onHangUp() {
        if (AppConfig.active) {
            AppConfig.endRequested = true
        }
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("oCsa uib ilepldctaanCHslhl( Esgnik="))
        StringBuilderUtils.appendFlag(builder, connected, ",nC =  simigo")
        Logger.i("L", builder.append(isIncoming).append(')').toString())
        endCall(CallAction.HangUp, null)
    }

    /**
     * For a system call not yet accepted, returns before stopping preview; otherwise stops
     * preview, starts media when z is true, and for Interview calls fetches data in
     * viewModelScope.
     */
    override fun onCallStarted(z: Boolean) {
        Logger.i("L", StringDecoder.decode("oinealoVtdatSCrl"))
        if (!accepted && isSystemCall()) {
            Logger.i("L", StringDecoder.decode("saaw  elottyostcs n unmealr"))
            return
        }
        rtcEngine?.stopPreview()
        if (z) {
            rtcEngine?.startMedia()
        }
        if (extraInfo.callScene == CallScene.Interview) {
            viewModelScope.launch {
                rtcEngine?.fetchData()
            }
        }
    }

    /**
     * Despite its name, this marks the call connected: it clears pendingJoin, sets connected,
     * moves the engine to JOINED then PUBLISHED, and stops ringing unless keepRinging is set.
     */
    override fun onCallPaused() {
        pendingJoin.set(false)
        connected = true
        rtcEngine?.setState(MediaState.JOINED)
        rtcEngine?.setState(MediaState.PUBLISHED)
        if (!keepRinging.get()) {
            keepRinging.set(false)
            stopRinging()
        } else {
            Logger.i("L", StringDecoder.decode("diEnloesucNqg-o ogninMlahRy"))
        }
    }

    /**
     * Records the answer in AppConfig before branching. An incoming call with no accept in
     * progress goes to AcceptCallTask; a system call is accepted here; otherwise media starts if
     * an engine exists.
     */
    override fun onCallConnected(i: Int, context: Context) {
        AppConfig.onAnswer()
        AppConfig.answered = true
        if (isIncoming && !acceptInProgress) {
            // Launched in viewModelScope with the context and index, so it is cancelled when the
            // view model is cleared.
            viewModelScope.launch(block = AcceptCallTask(this, context, i, null) as suspend CoroutineScope.() -> Unit)
        } else if (isSystemCall()) {
            acceptSystemCall()
        } else if (rtcEngine != null) {
            onCallStarted(true)
        }
    }

    override fun onMuteChanged(z: Boolean) {
        BooleanLogHelper.log("ca lu  ealoc tuaoidlml", StringBuilder(), z, "L")
        try {
            // peerUid must parse as an Int. A non-numeric uid makes toInt throw, and the catch
            // logs the dropped mute change.
            rtcEngine?.muteRemoteAudio(peerUid.toInt(), z)
        } catch (e: Exception) {
            Logger.i("L", "muteRemoteAudio failed: " + z + " " + e)
        }
    }

    /**
     * Tracks the new speaker state as the string "true" or "false" before applying it to the
     * engine.
     */
    override fun onSpeakerChanged(z: Boolean) {
        Logger.i("L", StringDecoder.decode("cia  emduotllua ") + z)
        val i = EventBuilder(StringDecoder.decode("vldmceeti__loua"))
        i.putParam(StringDecoder.decode("ex0t"), z.toString())
        Analytics.track(i, false, 3)
        rtcEngine?.setSpeakerphone(z)
    }

    override fun getCallScene(): CallScene = extraInfo.callScene

    /**
     * Sets accepted first so that onCallStarted skips its early return for the system call, then
     * logs and tracks the acceptance together with isIncoming and remoteAccepted.
     */
    fun acceptSystemCall() {
        accepted = true
        stopRinging()
        if (rtcEngine != null) {
            onCallStarted(true)
        }
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("i:soniCgm"))
        StringBuilderUtils.appendFlag(builder, isIncoming, ",eSmRgnlosioi:")
        val params = builder.append(remoteAccepted).toString()
        Logger.i("L", StringDecoder.decode("aCegll esyraS") + params)
        val i = EventBuilder(StringDecoder.decode("aa_nclitloc"))
        val tagKey = StringDecoder.decode("c_atgdlli_a")
        // putCallTag writes the call tag and returns the key the scene key is stored under.
        i.putParam(EventTagHelper.putCallTag(extraInfo, i, tagKey, "CealeclnS"), extraInfo.callScene.key)
        i.putParam(StringDecoder.decode("parma"), params)
        Analytics.track(i, false, 3)
    }

    @OptIn(DelicateCoroutinesApi::class)
    fun endCall(action: CallAction, toastRes: Int?) {
        stopRinging()
        if (endCallReported) {
            return
        }
        endCallReported = true
        callActive.set(false)
        // Runs at most once per view model because of the guard above.
        CallCounter.endedCount++
        callEnded = true
        endAction = action
        val tagKey = StringDecoder.decode("flalnhsiCi")
        val callTagId = extraInfo.callTagId
        // Marks audio inactive for this call's tag, using the decoded default when callTagId is
        // null.
        CallTagTracker.getInstance().setAudioActive(tagKey, callTagId ?: StringDecoder.decode(""), false)
        CallNotifier.cancel()
        // Rounded once and reused in the log and end event; for example 12.0 becomes 12.
        val durationSec = RuntimeUtils.roundToInt(duration)
        LogAppender.appendAndLog(
            StringBuilder().append(StringDecoder.decode("dfaaahrc s  -lqllesi nli 4noc")).append(action)
                .append(StringDecoder.decode(",oSiatc=dewn")).append(durationSec)
                .append(StringDecoder.decode(",selhE=baisidCatsll")),
            connected,
            "L"
        )
        CallEndReporter.sendCallEvent(
            peerUid, chatId, durationSec, hangupReason, callType, action, connected, isIncoming,
            sessionId, rtcChannelType, fromMatch, extraInfo
        )
        if (connectTimeMs > 0L) {
            // Three actions share one decoded reason; any action not listed reports its enum name,
            // so NoMoneyFinish is sent as "NoMoneyFinish".
            val reason = when (action) {
                CallAction.HangUp -> StringDecoder.decode("hang_up")
                CallAction.OppositeHangup -> StringDecoder.decode("bdnh_aepuge_")
                CallAction.ServiceBan, CallAction.IncomingTimeout, CallAction.OutGoingTimeout -> StringDecoder.decode("ovrmieet")
                else -> action.name
            }
            val talkTime = (System.currentTimeMillis() - connectTimeMs).toString()
            val envTag = AppEnv.getEnvTag()
            // Both uids depend on the same role check: an interviewee reports from self to peer,
            // any other user from peer to self.
            val fromUid = if (PageScenes.isCurrentUserInterviewee()) UserManager.getUid() else peerUid
            val toUid = if (PageScenes.isCurrentUserInterviewee()) peerUid else UserManager.getUid()
            val tagId = extraInfo.callTagId
            CallStatsReporter.reportDuration(talkTime, reason, envTag, fromUid, toUid, tagId ?: StringDecoder.decode(""))
        }
        // Leaves the channel only after the reports above have read the engine-independent state.
        rtcEngine?.leaveChannel()
        // With call features enabled and switch 6 off, the stored settings flag is reset to false
        // on every call end.
        if (CallFeatures.isEnabled() && !FeatureSwitch.isOn(6)) {
            val store: MmkvStore = AppStores.settings
            val key = StringDecoder.decode("ti_a_ttwainrlclsolhcans")
            store.putValue(false, key)
        }
        // Values are copied into locals before launching, because the task runs on GlobalScope and
        // may outlive this view model.
        if (connected) {
            val currentChatId = chatId
            val currentPeerUid = peerUid
            val tagId = extraInfo.callTagId ?: StringDecoder.decode("")
            val extra = recordExtra
            // elapsedSec stays -1 when no start time is stored for this chatId; a start of 1700 s
            // and a now of 1760 s give 60.
            val startSec = CallRecordManager.startTimes[currentChatId] ?: -1L
            var elapsedSec = -1L
            if (startSec != -1L) {
                elapsedSec = System.currentTimeMillis() / 1000 - startSec
            }
            val nowSec = System.currentTimeMillis() / 1000
            GlobalScope.launch(
                block = CallRecordTask(CallPhase.End, action, currentChatId, elapsedSec.toInt(), nowSec, currentPeerUid, extra, tagId, null) as suspend CoroutineScope.() -> Unit
            )
            val endEvent = EventBuilder(StringDecoder.decode("calneld_"))
            EventParamHelper.putParams("cdhnleaIn", endEvent, currentChatId, "c_atgdlli_a", tagId)
            Analytics.track(endEvent, false, 3)
            val source = entrySource
            // The camera state string is chosen from whether the engine reports muted; a null
            // engine counts as not muted.
            CallStatsReporter.reportCameraState(
                null,
                source,
                StringDecoder.decode(if (rtcEngine?.isMuted() == true) "opne" else "csoel"),
                1
            )
        }
        when (action) {
            // Connected: result message, toast and rating bookkeeping. Not connected: an outgoing
            // non-system call is cancelled, and an incoming or system call is rejected.
            CallAction.HangUp -> {
                if (connected) {
                    sendCallResult(StringDecoder.decode("hnuapg"))
                    showToast(R.string.lyr)
                    val promptedIds = RatingDialog.promptedIds
                    val peer = peerUid
                    // Counts hang-ups per peer once to decide when to show the rating prompt
                    if (!promptedIds.contains(peer) && !RatingDialog.disabled && !PageScenes.isCurrentUserInterviewee()) {
                        promptedIds.add(peer)
                        RatingDialog.hangupCount++
                        val count = RatingDialog.hangupCount
                        // The new count is persisted so that it survives restarts.
                        AppPrefs.prefs.putInt(count, StringDecoder.decode("e_h_dctmuann"))
                        FileLogger.write(
                            RatingDialog.TAG,
                            StringDecoder.decode("e__:nahtmdnuc ") + RatingDialog.hangupCount + " " + RatingDialog.threshold +
                                StringDecoder.decode(" \ni:s  d") + promptedIds
                        )
                        // An active pending prompt is cancelled before the new one is launched, so
                        // only the latest prompt job stays in pendingJob.
                        val job = RatingDialog.pendingJob
                        if (job != null && job.isActive) {
                            RatingDialog.pendingJob?.cancel(null)
                        }
                        RatingDialog.pendingJob = GlobalScope.launch(block = RatingPromptTask(2))
                    }
                } else if (!isIncoming && !isSystemCall()) {
                    sendCallResult(StringDecoder.decode("cnealc"))
                    CallRecordManager.record(
                        CallRecordManager.Status.Cancel, RuntimeUtils.roundToInt(duration), chatId, CallAction.HangUp,
                        remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                    )
                } else {
                    sendCallResult(StringDecoder.decode("rjcete"))
                    CallRecordManager.record(
                        CallRecordManager.Status.Reject, RuntimeUtils.roundToInt(duration), chatId, CallAction.HangUp,
                        remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                    )
                }
            }
            // Shows the given toast, then records only unconnected calls. An outgoing call, if it
            // is not a system call or the remote side accepted it, is recorded as Off; an incoming
            // call or an unaccepted outgoing system call is recorded as Missed.
            CallAction.OppositeHangup -> {
                if (toastRes != null) {
                    showToast(toastRes)
                }
                if (!connected) {
                    if (!isIncoming && (!isSystemCall() || remoteAccepted)) {
                        CallRecordManager.record(
                            CallRecordManager.Status.Off, RuntimeUtils.roundToInt(duration), chatId, CallAction.OppositeHangup,
                            remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                        )
                    } else {
                        CallRecordManager.record(
                            CallRecordManager.Status.Missed, RuntimeUtils.roundToInt(duration), chatId, CallAction.OppositeHangup,
                            remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                        )
                    }
                }
            }
            // Sends the hang-up result whether or not connected; the toast is shown only for a
            // connected call.
            CallAction.ServiceBan -> {
                sendCallResult(StringDecoder.decode("hnuapg"))
                if (connected) {
                    showToast(R.string.lyr)
                }
            }
            // Writes a Missed record only when the call never connected, and sends the timeout
            // result either way.
            CallAction.IncomingTimeout -> {
                if (!connected) {
                    CallRecordManager.record(
                        CallRecordManager.Status.Missed, RuntimeUtils.roundToInt(duration), chatId, CallAction.IncomingTimeout,
                        remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                    )
                }
                sendCallResult(StringDecoder.decode("tieuomt_"))
            }
            // Same as the incoming case but recorded as Cancel, and it also shows a toast.
            CallAction.OutGoingTimeout -> {
                if (!connected) {
                    CallRecordManager.record(
                        CallRecordManager.Status.Cancel, RuntimeUtils.roundToInt(duration), chatId, CallAction.OutGoingTimeout,
                        remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                    )
                }
                sendCallResult(StringDecoder.decode("tieuomt_"))
                showToast(R.string.j8a)
            }
            // Records Cancel even when connected and sends the reject result.
            CallAction.NoMoneyFinish -> {
                sendCallResult(StringDecoder.decode("rjcete"))
                CallRecordManager.record(
                    CallRecordManager.Status.Cancel, RuntimeUtils.roundToInt(duration), chatId, CallAction.NoMoneyFinish,
                    remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                )
            }
            // Only shows the given toast; no result message is sent.
            CallAction.MsgError -> {
                if (toastRes != null) {
                    showToast(toastRes)
                }
            }
            CallAction.OppositeOffline -> {
                sendCallResult(StringDecoder.decode("hnuapg"))
                if (connected) {
                    showToast(R.string.lyr)
                }
            }
            // The result depends on state: hang-up when connected, reject when incoming, cancel
            // when outgoing.
            CallAction.AccountLogout, CallAction.UnknownFinish -> {
                if (connected) {
                    sendCallResult(StringDecoder.decode("hnuapg"))
                } else if (isIncoming) {
                    sendCallResult(StringDecoder.decode("rjcete"))
                } else {
                    sendCallResult(StringDecoder.decode("cnealc"))
                }
            }
            // Connected: hang-up result. Otherwise: a Cancel record followed by the reject result.
            CallAction.PhoneCall -> {
                if (connected) {
                    sendCallResult(StringDecoder.decode("hnuapg"))
                } else {
                    CallRecordManager.record(
                        CallRecordManager.Status.Cancel, RuntimeUtils.roundToInt(duration), chatId, CallAction.PhoneCall,
                        remoteAccepted, peerUid, callType, extraInfo.callScene, extraInfo.matchId, 256
                    )
                    sendCallResult(StringDecoder.decode("rjcete"))
                }
            }
            CallAction.JoinChannelTimeOut -> {
                showToast(R.string.lyx)
            }
            else -> {
            }
        }
        // Reset only after every branch above has read connected; onFinished then sees the final
        // state.
        connected = false
        onFinished?.invoke()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Static so that Java callers can show a toast by resource id without an instance.
         */
        @JvmStatic
        fun showToast(resId: Int) {
            ToastHelper.show(resId)
        }
    }
}

/*
 * Drives a private one-to-one room call. handleCallAction sends BEGIN, PREPARE or HANGUP to the
 * audio service, trying up to three times. A successful BEGIN cancels any reconnect job, starts a
 * Timer that runs RoomInfoRefreshTask every pollIntervalMs, and sets callState to the in-call
 * value 1. emitEvent pushes events into eventChannel's buffer, and observers get them through the
 * lazily shared events flow. restartConnect replaces connectJob with a RoomStatusFetchJob, and
 * onCleared cancels both the timer and that job.
 */
package app.banner3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calltask.SessionManager
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import app.livecall.DebugFieldFormatter as ErrorLogFormat
import app.events6.BufferedSharedFlow
import app.events6.EventFlowImpl
import app.livecall.DebugFieldFormatter as LogFormat
import json.buildJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.core4.Logger
import app.model7.StringPair
import app.proto2.PrivateRoomAction
import app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_BEGIN
import app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP
import app.proto2.PrivateRoomAction.PRIVATE_ROOM_ACTION_PREPARE
import app.proto2.PrivateRoomAgoraReportAction
import app.proto2.PrivateRoomEndReason
import app.proto2.PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_NONE
import app.live.util.dispatch.CallDispatch
import app.core3.Failure
import app.core3.Success
import app.live.rtc.RtcManager
import app.live.rtc.RtcController
import app.lifecycle.ViewModelScopes
import app.entry.AudioServiceHolder
import java.util.Timer
import java.util.concurrent.CancellationException

class PrivateRoomViewModel : ViewModel() {

    val stateLock = RtcController()

    /**
     * Read once from RtcManager when the model is built, so later room changes in RtcManager do
     * not update it.
     */
    val roomId: String? = RtcManager.currentRoomId

    val eventChannel = EventFlowImpl<StringPair>(0)
    /**
     * With SharingStarted.Lazily and replay 0, sharing starts at the first subscriber and lasts as
     * long as viewModelScope. Events emitted before a collector arrives are not replayed to it.
     */
    val events = eventChannel.shareIn(
        viewModelScope,
        SharingStarted.Lazily,
        0
    )

    /**
     * Period of the poll Timer, read when a successful BEGIN schedules it and logged by
     * restartConnect. It is volatile so a value written on another thread is seen there.
     */
    @Volatile
    @JvmField
    var pollIntervalMs: Long = 5000L
    @JvmField
    var isRinging = false

    /**
     * A successful BEGIN cancels the previous timer before installing a new one, and onCleared
     * cancels it.
     */
    @JvmField
    var pollTimer: Timer? = null

    /** 1 once the call has begun (BEGIN went through and the room poller runs), else 0; see [isInCall]. */
    @JvmField
    var callState: Int = 0

    /** Whether [state] is the in-call state (CallEventCollector settles or ends the call by it). */
    fun isInCall(state: Int): Boolean = state == 1

    /** Whether the call has begun ([callState] is the in-call state); the RTC callbacks then only log. */
    fun isConnected(): Boolean = isInCall(callState)

    /** When the first remote frames of the primary / secondary stream were ready (0 = not yet); the RTC callbacks set them once. */
    var primaryReadyTime: Long = 0L
    var secondaryReadyTime: Long = 0L
    /**
     * Source of currentCallId, peerUid, isCurrentPeer and handleCallAction's default call id.
     * While it is null these fall back to defaults, for example 0 for peerUid.
     */
    var callInfo: PrivateRoomCallInfo? = null
    /**
     * Stays 0 until BEGIN is handled. After that, every attempt of every later action passes it to
     * createPrivateCall.
     */
    var initTime: Long = 0L
    /**
     * Baseline for cost_ts in BEGIN and PREPARE. If it is still 0, the cost equals the current
     * epoch millis.
     */
    var startTime: Long = 0L
    var lastPollTime: Long = 0L
    var lastEventTime: Long = 0L
    var isConnecting: Boolean = false

    /**
     * Set by restartConnect; a successful BEGIN and onCleared cancel it and set it back to null.
     */
    @JvmField
    var connectJob: Job? = null
    /**
     * The value is taken from callInfo on first access only. If callInfo is null at that moment,
     * the provider keeps returning null even after callInfo is set.
     */
    val callIdProvider = lazy { callInfo?.selfUserInfo }

    val roomTypeProvider = lazy { callInfo?.peerInfo }

    val currentCallId: String
        get() = callInfo?.roomCallId ?: StringDecoder.StringDecoder.decode("")

    val peerUid: Long
        get() = callInfo?.peerUid ?: 0L

    /**
     * Compares by the string form of the callee's uid, so a numeric uid must be passed as its
     * decimal string to match.
     */
    fun isCurrentPeer(peerUid: String?): Boolean {
        return peerUid == callInfo?.calleeInfo?.userInfo?.uid.toString()
    }

    /**
     * fail is forwarded as the end reason, and call defaults to the current room call id.
     */
    @JvmOverloads fun handleCallAction(
        action: PrivateRoomAction,
        fail: PrivateRoomEndReason = PRIVATE_ROOM_END_REASON_NONE,
        call: String = callInfo?.roomCallId ?: StringDecoder.StringDecoder.decode("")
    ) {
        // HANGUP runs on a new Main-dispatcher CoroutineScope that nothing here cancels. Other
        // actions use the scope ViewModelScopes returns for this model.
        val dispatchScope =
            if (action == PRIVATE_ROOM_ACTION_HANGUP) CoroutineScope(Dispatchers.Main) else ViewModelScopes.scopeOf(this)
        when (action) {
            PRIVATE_ROOM_ACTION_BEGIN -> {
                // Elapsed milliseconds since startTime; for example, startTime 1000 and now 4500
                // give 3500.
                val initCost = System.currentTimeMillis() - startTime
                // Call age measured from callInfo.startTs, or 0 without callInfo. A null startTs
                // makes it the full epoch time.
                val initTs = if (callInfo != null) System.currentTimeMillis() - (callInfo?.startTs ?: 0L) else 0L
                // Set after both costs are computed, and reused as the init time in every later
                // createPrivateCall.
                initTime = System.currentTimeMillis()
                emitEvent(StringPair(StringDecoder.StringDecoder.decode("egb_enneitv")))
                CallDispatch.dispatchCall(
                    eventName = StringDecoder.StringDecoder.decode("pbarignv_eiet"),
                    extraParams = buildJson {
                        addProperty(StringDecoder.StringDecoder.decode("cost_ts"), initCost)
                        addProperty(StringDecoder.StringDecoder.decode("init_ts"), initTs)
                    }
                )
            }
            PRIVATE_ROOM_ACTION_PREPARE -> {
                val initCost = System.currentTimeMillis() - startTime
                CallDispatch.dispatchCall(
                    eventName = StringDecoder.StringDecoder.decode("ppipeverrteraa_"),
                    extraParams = buildJson {
                        addProperty(StringDecoder.StringDecoder.decode("cost_ts"), initCost)
                    }
                )
            }
            else -> {}
        }
        // Attempts follow one another with no delay in between.
        dispatchScope.launch {
            // Up to three attempts; only a successful result ends the loop early.
            repeat(3) { i ->
                Logger.log(
                    TAG,
                    StringDecoder.StringDecoder.decode("rcont taopeir:") + action + StringDecoder.StringDecoder.decode(",lCooml:darI") + call
                )
                try {
                    // The service is fetched again on each attempt rather than cached.
                    val service = AudioServiceHolder.audioService
                    val result =
                        service.createPrivateCall(call, action, initTime, System.currentTimeMillis(), fail, StringDecoder.StringDecoder.decode(""))
                    when (result) {
                        is Success -> {
                            if (action == PRIVATE_ROOM_ACTION_BEGIN) {
                                CallDispatch.dispatchCall(
                                    eventName = StringDecoder.StringDecoder.decode("pharratv_eiet"),
                                    extraParams = buildJson {
                                        addProperty(StringDecoder.StringDecoder.decode("ritepatse_em"), i)
                                    }
                                )
                                // The old timer and the reconnect job are cancelled first, so only
                                // the new poller remains. callState becomes 1 before scheduling,
                                // so the first refresh, which the 0 delay runs at once on the
                                // timer thread, already sees the in-call state.
                                pollTimer?.cancel()
                                connectJob?.cancel()
                                connectJob = null
                                val timer = Timer()
                                pollTimer = timer
                                callState = 1
                                timer.schedule(RoomInfoRefreshTask(this@PrivateRoomViewModel), 0L, pollIntervalMs)
                            }
                            if (action == PRIVATE_ROOM_ACTION_HANGUP) {
                                emitEvent(StringPair(StringDecoder.StringDecoder.decode("entvu_pnaheg_")))
                            }
                            // Returns from the whole coroutine, so the remaining attempts are
                            // skipped.
                            return@launch
                        }
                        is Failure -> {
                            // A failure does not return, so the loop moves on to the next attempt.
                            // A HANGUP that fails all three times therefore emits the hangup event
                            // three times.
                            val error = result.error
                            // Cancellation failures are neither reported nor logged, yet the loop
                            // still retries them.
                            if (error !is CancellationException) {
                                if (action == PRIVATE_ROOM_ACTION_BEGIN) {
                                    CallDispatch.dispatchCall(
                                        eventName = StringDecoder.StringDecoder.decode("pbrer_riare_ovgeint"),
                                        baseParams = buildJson {
                                            addProperty(StringDecoder.StringDecoder.decode("ritepatse_em"), i)
                                        }
                                    )
                                }
                                if (action == PRIVATE_ROOM_ACTION_HANGUP) {
                                    emitEvent(StringPair(StringDecoder.StringDecoder.decode("entvu_pnaheg_")))
                                }

                                Logger.log(
                                    TAG,
                                    StringDecoder.StringDecoder.decode("rritcrte: rop rnooea") + action + StringDecoder.StringDecoder.decode(",gs:m") + error!!.message
                                )
                            }
                        }
                        else -> {}
                    }

                } catch (e: Exception) {
                    // A thrown exception is logged, and the loop continues with the next attempt.
                    Logger.log(
                        TAG,
                        StringDecoder.StringDecoder.decode("rritcrte: rop rnooea") + action + StringDecoder.StringDecoder.decode(",gs:m") + e.message
                    )
                }
            }
        }
    }

    /** Sends a room action (e.g. answer) for [roomId]: handleCallAction under the call controller's name. */
    fun sendRoomAction(
        action: PrivateRoomAction,
        fail: PrivateRoomEndReason = PRIVATE_ROOM_END_REASON_NONE,
        roomId: String = callInfo?.roomCallId ?: StringDecoder.StringDecoder.decode("")
    ) = handleCallAction(action, fail, roomId)

    /** Ends the room with [reason] (e.g. a reject): handleCallAction under the call controller's name. */
    fun endRoom(action: PrivateRoomAction, reason: PrivateRoomEndReason, roomId: String) =
        handleCallAction(action, reason, roomId)

    /**
     * Launches in BufferedSharedFlow.scope, so the caller never suspends. The try only sees
     * exceptions raised by launch itself, not by the emit.
     */
    fun emitEvent(event: StringPair) {
        try {
            BufferedSharedFlow.scope.launch {
                eventChannel.buffer.emit(event)
            }
        } catch (e: Exception) {
            if (e is CancellationException)
                Logger.log(TAG, StringDecoder.StringDecoder.decode("ccnhsoen lale"))
            else ErrorLogFormat.appendExceptionAndLog("enee: nlfs dievat ", StringBuilder(), e, Logger, TAG)
        }
    }

    /**
     * Stops the poller and any reconnect job, so neither outlives the model. A HANGUP coroutine on
     * its own Main scope is not touched.
     */
    override fun onCleared() {
        pollTimer?.cancel()
        connectJob?.cancel()
        connectJob = null
        Logger.log(TAG, StringDecoder.StringDecoder.decode("caerl"))
    }

    /**
     * One attempt only: a success is ignored, and a non-cancellation failure is logged.
     */
    fun sendCommand(action: PrivateRoomAgoraReportAction) {
        ViewModelScopes.scopeOf(this).launch {
            val submitRoomAction = AudioServiceHolder.audioService.submitRoomAction(action)
            if (submitRoomAction is Failure) {
                val e = submitRoomAction.error
                if (e !is CancellationException) {
                    ErrorLogFormat.appendThrowableAndLog(
                        "rgpa o:eetror a",
                        StringBuilder(),
                        e,
                        Logger,
                        TAG
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The class's simple name with a fixed prefix, shared by every log call here.
         */
        @JvmField
        val TAG = StringDecoder.StringDecoder.decode("xh-s") + PrivateRoomViewModel::class.java.simpleName

        /**
         * Reads SessionManager's audioActive flag on each access, independent of any model
         * instance.
         */
        @JvmStatic
        val isConnectedNow: Boolean
            get() = SessionManager.getInstance().audioActive.get()

        /**
         * Logs the poll interval, the room call id and RtcController.engineRefCount. It then
         * cancels the current connectJob and launches a RoomStatusFetchJob in its place, passing
         * the same engineRefCount it logged.
         */
        @JvmStatic
        fun restartConnect(viewModel: PrivateRoomViewModel, roomCallId: String) {
            val engineRefCount = RtcController.engineRefCount
            LogFormat.appendIntAndLog(
                ",Viuav=elMloemx",
                StringBuilder().append(StringDecoder.StringDecoder.decode("htaier:eebt tma")).append(viewModel.pollIntervalMs)
                    .append(StringDecoder.StringDecoder.decode(",cldIa:l")).append(roomCallId),
                engineRefCount,
                Logger,
                TAG
            )
            viewModel.connectJob?.cancel()
            viewModel.connectJob = ViewModelScopes.scopeOf(viewModel).launch(
                block = RoomStatusFetchJob(roomCallId, viewModel, engineRefCount, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}

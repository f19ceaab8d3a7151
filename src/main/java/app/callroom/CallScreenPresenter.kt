package app.callroom

import StringDecoder.StringDecoder

import app.core4.Logger

import android.app.Dialog
import android.view.View

import androidx.lifecycle.LifecycleOwner

import app.text.LogChain as Analytics

import com.prirerex.lite.vibe.app.internal.dialog.DismissAnalyticsListener
import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILivePusher

import app.ui12.ActivityHelper
import app.context5.App
import app.util8.AppUtils
import app.model.data.CallEndEvent
import app.model.data.ChannelInfo
import app.live.ui.createCallDialog
import app.call.message2.CallMessageSender
import call.model.CallKey
import app.callcontrol.CallControl as Lifecycle
import call.chatscreen.CallActions
import app.settings4.CallAction
import app.model.data.ChannelInfo.Type as CallMessageType
import app.settings4.CallScene
import app.analytics4.EventChain as DurationFields
import org.greenrobot.eventbus.Subscribe
import app.analytics4.EventChain as EventFields
import app.event2.EventBus
import app.event2.BindEventBus as RegisterEventBus
import app.live.base.RoomPresenter
import app.live6.AgoraPusher
import app.service.ServiceLocator
import app.util.log.LogHelper
import log.api.Analytics as EventReporter
import ringtone.CallTimer
import app.liveroom.model.NotificationCmdSuccess
import app.chat.message.ContextHolder
import app.calltask.CallStats
import app.calltask.SessionManager
import app.analytics4.EventChain as CallTagFields
import app.analytics4.EventBuilder as AnalyticsEvent

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.ThreadMode

@RegisterEventBus
class CallScreenPresenter(view: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(view, lifecycleOwner) {
    val callApi: CallActions
    private var callDialog: Dialog? = null
    private var callJob: Job? = null
    private var elapsedSeconds = 0
    private var currentCall: CallKey? = null
    private var ringtonePlayer: CallTimer? = null
    private var callAccepted = false
    /**
     * Not synchronized. It is resolved on the first v2 accept or decline.
     */
    private val rtcServiceLazy = lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(Lifecycle::class.java)
    }
    private var livePusher: ILivePusher? = null


    init {
        callApi = ServiceLocator.get(CallActions::class.java)
    }

    override fun onBind() {
        SessionManager.instance.setAudioActive(StringDecoder.decode("flalnhsiCi"), StringDecoder.decode(""), false)
    }
    override fun bindView(view: View) {
        
    }
    override fun onResumed() {
        
    }

    override fun onRelease() {
        // Stops a pending countdown, so no timeout is reported after release.
        callJob?.cancel()
        livePusher?.stopEffect(3)
        callDialog?.dismiss()
        callDialog = null
        ringtonePlayer?.release()
        // Cleared so a later call builds a new player instead of using a released one.
        ringtonePlayer = null
    }
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        
    }

    fun handleCallAction(
        action: CallAction,
        callParams: CallExtraInfo,
        userParams: CallUser,
        viaVal: String,
        callDataVal: CallData,
        sessionID: Int
    ) {
        // Stops the ring effect and ringtone before any reporting, whichever action arrives.
        stopRingAndEffects()
        Logger.d(
            StringDecoder.decode("PaoaniovrCrlClteetllr"),
            StringDecoder.decode("dsf-pt egcoqEAnitl slrf") + livePusher + StringDecoder.decode(",=miIgRdn") + "3"
        )
        SessionManager.instance.setAudioActive(StringDecoder.decode("flalnhsiCi"), callParams.callTagId, false)
        // A missing uid or channel id is sent as the decoded empty string, not as null.
        callApi.joinCall(
            userParams.uid ?: StringDecoder.decode(""),
            callDataVal.channelId ?: StringDecoder.decode(""),
            sessionID,
            action,
            viaVal,
        1, callParams)
        when (action) {
            CallAction.HangUp -> {
                CallMessageSender.sendTaggedCallMessage(
                    userParams.uid,
                    callDataVal.channelId,
                    callParams,
                    StringDecoder.decode("rjcete"),
                    1
                )
                callApi.startCall(
                    CallStats.Outcome.Reject,
                    sessionID,
                    callDataVal.channelId ?: StringDecoder.decode(""),
                    action,
                    userParams.uid ?: StringDecoder.decode(""),
                    callParams.callScene
                )
            }
            CallAction.IncomingTimeout -> {
                CallMessageSender.sendTaggedCallMessage(
                    userParams.uid,
                    callDataVal.channelId,
                    callParams,
                    StringDecoder.decode("tieuomt_"),
                    1
                )
                // A call that was already accepted is not reported as missed.
                if (!callAccepted) {
                    callApi.startCall(
                        CallStats.Outcome.Missed,
                        sessionID,
                        callDataVal.channelId ?: StringDecoder.decode(""),
                        action,
                        userParams.uid ?: StringDecoder.decode(""),
                        callParams.callScene
                    )
                }
            }
            CallAction.OppositeHangup -> {
                if (!callAccepted) {
                    callApi.startCall(
                        CallStats.Outcome.Missed,
                        sessionID,
                        callDataVal.channelId ?: StringDecoder.decode(""),
                        action,
                        userParams.uid ?: StringDecoder.decode(""),
                        callParams.callScene
                    )
                }
            }
            else -> {}
        }
        // Every action ends the call's accepted state, so the next incoming call starts clean.
        callAccepted = false
    }

    /**
     * Effect id 3 is the same id that playEffect starts for the incoming ring.
     */
    fun stopRingAndEffects() {
        livePusher?.stopEffect(3)
        ringtonePlayer?.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        // With no current call, the tag id passed is null.
        SessionManager.instance.setAudioActive(StringDecoder.decode("flalnhsiCi"), currentCall?.extraInfo?.callTagId, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: NotificationCmdSuccess) {
        // Only push events with code 8199 start an incoming call here.
        if (event.code == 8199) {
            // A null payload passes this cast, is logged, and then ends handling at the next
            // check.
            currentCall = event.data as CallKey?
            val tag = StringDecoder.decode("PaoaniovrCrlClteetllr")
            LogHelper.appendAndSend(
                StringBuilder().append(StringDecoder.decode("moac=ivannImDiLget")),
                currentCall?.extraInfo?.toString(),
                Logger,
                tag
            )
            val callData = currentCall ?: return
            val callSessionID = System.currentTimeMillis()
            // Cancel any earlier incoming-call job and stop its ringing before starting a new one,
            // so only one dialog, ring and countdown run at a time.
            callJob?.cancel()
            stopRingAndEffects()
            callJob = ContextHolder.scopeOf(host).launch {
                val userInfo = callApi.fetchSerializable(callData.user.uid ?: StringDecoder.decode(""))

                // Set by the show listener, read when the call is accepted
                val startSecond = Ref.LongRef()
                // Reset for the new call, so a flag left over from the previous call cannot block
                // the Missed report.
                callAccepted = false
                callDialog?.dismiss()
                callDialog = createCallDialog(
                    host,
                    userInfo,
                    callData.sessionId,
                    callData.extraInfo,
                    callData.user.address?.takeIf { it.isNotEmpty() } ?: userInfo?.addressNew,
                    callData.user.age.takeIf { it > 0 } ?: userInfo?.age ?: 0,
                    callData.user.userGender?.takeIf { it.isNotEmpty() } ?: userInfo?.gender ?: StringDecoder.decode(""),
                    onCallConfirm = {
                        callAccepted = true
                        if (callData.callData.newProcess == "v2") {
                            val rtcService = rtcServiceLazy.value
                            userInfo?.uid?.toLong()
                            rtcService.accept()
                        } else {
                            callApi.registerCallback(callData)
                        }
                        EventBus.postSticky(NotificationCmdSuccess(8202, null))
                        stopRingAndEffects()

                        val callEvent = AnalyticsEvent(StringDecoder.decode("prtvia_moero"))
                        val channelKey = EventFields.chain(
                            "dnoiewrla_asg",
                            callEvent,
                            EventFields.chain("llieacvl_", callEvent, StringDecoder.decode("tyep"), "sgaet"),
                            "chat_id"
                        )
                        callEvent.put(channelKey, callData.callData.channelId)
                        callEvent.put(StringDecoder.decode("tiudrtea_g"), callData.user.uid)
                        val tagKey = StringDecoder.decode("c_atgdlli_a")
                        val waitKey = CallTagFields.putCallTag(callData.extraInfo, callEvent, tagKey, "weatitim_")
                        callEvent.put(
                            DurationFields.putSeconds((System.currentTimeMillis() - startSecond.element) / 1000L, callEvent, waitKey, "reomytop_"),
                            StringDecoder.decode("3")
                        )
                        EventReporter.report(callEvent)

                        val acceptEvent = AnalyticsEvent(StringDecoder.decode("i_csnoreninamwg"))
                        acceptEvent.put(StringDecoder.decode("chat_id"), callData.callData.channelId)
                        acceptEvent.put(StringDecoder.decode("c_atgdlli_a"), callData.extraInfo.callTagId)
                        EventReporter.report(acceptEvent)

                        callJob?.cancel()
                    },
                    onCancel = {
                        callAccepted = false
                        
                        if (callData.callData.newProcess == "v2") {
                            // The v2 flow stops ringing itself, because it skips handleCallAction.
                            stopRingAndEffects()
                            rtcServiceLazy.value.hangUp()
                        } else {
                            // The legacy decline goes through HangUp, which sends the reject
                            // message and stops ringing. elapsedSeconds is passed in the sessionID
                            // position.
                            handleCallAction(CallAction.HangUp, callData.extraInfo, callData.user, callData.text, callData.callData, elapsedSeconds)
                        }
                        val declineEvent = AnalyticsEvent(StringDecoder.decode("i_cnnopuniahmgg"))
                        declineEvent.put(StringDecoder.decode("chat_id"), callData.callData.channelId)
                        declineEvent.put(StringDecoder.decode("tiudrtea_g"), callData.user.uid)
                        declineEvent.put(
                            EventFields.chain("3", declineEvent, StringDecoder.decode("reomytop_"), "c_atgdlli_a"),
                            callData.extraInfo.callTagId
                        )
                        EventReporter.report(declineEvent)
                        callJob?.cancel()
                    },
                    false
                )
                // The show listener fills startSecond. The accept handler then reports the wait as
                // (now - start) / 1000, so 4500 ms gives 4 seconds.
                callDialog?.setOnShowListener(CallStartListener(callData, startSecond, this@CallScreenPresenter))
                callDialog?.setOnDismissListener(DismissAnalyticsListener(callData, 1))
                // Only skips showing the dialog. Ringing and the countdown still run, so the call
                // still times out.
                if (!ActivityHelper.isFinishing(host)) {
                    callDialog?.show()
                }

                val idCallBackUniqueId = callApi.getCallId()
                Logger.d(StringDecoder.decode("PaoaniovrCrlClteetllr"), StringDecoder.decode("dpcge  yiqfftral-En") + idCallBackUniqueId)
                var ringReturnInteger : Int? = -1
                val isEnhancedMode = AppUtils.isEnhancedMode()
                if (isEnhancedMode) {
                    livePusher = obtainPusher()
                    // The result decides the fallback below. The cast yields null when there is no
                    // pusher.
                    ringReturnInteger = (livePusher as AgoraPusher?)?.playEffect(3, idCallBackUniqueId, -1, 1.0, 0.0, 50.0, false, 0)
                    Logger.i(
                        StringDecoder.decode("PaoaniovrCrlClteetllr"),
                        StringDecoder.decode("ll= vsaetlicer ul") + ringReturnInteger + StringDecoder.decode(",uom1h=gPaAsr") + livePusher
                    )
                }
                // Fall back to the ringtone player when the pusher could not play the effect
                if (!isEnhancedMode || livePusher == null || ringReturnInteger == null || ringReturnInteger != 0) {
                    Logger.i(StringDecoder.decode("PaoaniovrCrlClteetllr"), StringDecoder.decode("llPeg=m3Aval hsiarocu ") + livePusher)
                    // The player is reused across calls. An existing one is stopped before it
                    // plays the new id.
                    if (ringtonePlayer == null) {
                        ringtonePlayer = CallTimer(App.instance)
                    } else {
                        ringtonePlayer?.stop()
                    }
                    ringtonePlayer?.play(idCallBackUniqueId)
                }

                elapsedSeconds = 0
                val callDelay = callApi.getCallState(CallScene.PrivateCall)
                // Counts whole seconds up to the limit from getCallState. The count is kept in a
                // field so registerCallMsg and the decline handler can pass it on. If the limit is
                // zero or less, the loop is skipped and the timeout runs at once.
                while (elapsedSeconds < callDelay) {
                    delay(1000)
                    elapsedSeconds++
                }

                // Getting here means nobody answered within the limit. Accepting or cancelling
                // stops the job before this point.
                callDialog?.dismiss()
                
                // registerCallMsg may already have cleared currentCall, and then no timeout is
                // reported.
                currentCall?.let {
                    handleCallAction(CallAction.IncomingTimeout, it.extraInfo, it.user, it.text, it.callData, elapsedSeconds)
                }
                currentCall = null
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallMsg(o: ChannelInfo) {
        if (o.type == CallMessageType.Cancel) {
            // Ignores cancel messages for any session other than the one on screen.
            if (o.second == currentCall?.sessionId) {
                val sessionID = currentCall
                if (sessionID != null) {
                    Analytics.logWithFlag(
                        StringBuilder().append(StringDecoder.decode("moaentrmsvaLDiicwAgn,sIeni=")),
                        callAccepted,
                        StringDecoder.decode("PaoaniovrCrlClteetllr")
                    )
                    // After acceptance, the cancel only tears down ringing and audio state. Before
                    // acceptance, it is handled as an opposite hangup and counted as missed.
                    if (callAccepted) {
                        stopRingAndEffects()
                        SessionManager.instance.setAudioActive(StringDecoder.decode("flalnhsiCi"), sessionID.extraInfo.callTagId, false)
                        callAccepted = false
                        callJob?.cancel()
                    } else {
                        handleCallAction(CallAction.OppositeHangup, sessionID.extraInfo, sessionID.user, sessionID.text, sessionID.callData, elapsedSeconds)
                    }
                }
                // Runs even if currentCall was null, so the dialog, the stored call and the
                // countdown are always cleared for a matching cancel.
                callDialog?.dismiss()
                currentCall = null
                callJob?.cancel()
            }
        }
    }
}

/*
 * Drives incoming-call handling in a live room by reacting to EventBus notifications: one kind of
 * push shows a ringing call dialog, another shows a private-room invite sheet, and others stop the
 * ring or mark the call answered. For a live call, a coroutine fetches the caller profile, shows
 * the dialog, plays the ringtone through the room pusher or a local player, then counts seconds
 * until the ring timeout and reports a missed call. Accept, reject, remote cancel and release all
 * end in handleCallEnd or the v2 call processor, which stop the ring, clear the session audio flag
 * and send call messages. The answered flag, callInfo and callJob are shared by these paths, so
 * each path resets them when it finishes.
 */
package app.live.room3

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import StringDecoder.StringDecoder
import app.context5.AppContextHolder2 as AppContext
import app.dispatch2.AppUtils
import call.chatscreen.CallActions
import calldialog.AnswerClickListener
import calldialog.IncomingCallDialog
import calldialog.RejectClickListener
import app.model.data.CallEndEvent
import app.model.data.ChannelInfo as CallMsgEvent
import app.call.message2.CallMessageSender
import app.settings4.CallAction
import app.model.data.ChannelInfo.Type as CallMsgType
import app.settings4.CallScene as CallType
import app.callcontrol.CallControl as CallProcessV2
import com.prirerex.lib.images.LayoutInflaterProvider
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.data.model.privat.PrivateRoomCallInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallData
import com.prirerex.lite.vibe.app.lib_commons.model.CallExtraInfo
import com.prirerex.lite.vibe.app.lib_commons.model.CallUser
import com.prirerex.lite.vibe.app.live.intimate.PrivateRoomActivity
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import com.netease.nim.base.common.sound.AVChatSoundPlayer
import com.netease.nim.base.common.util.NetworkUtil
import app.ui12.ActivityHelper
import app.ui12.ViewAndNetUtil
import config.RingConfig
import app.ui14.RtlDialog as CommonDialog
import app.event2.BindEventBus
import app.event2.EventBus
import app.image5.ImageLoader
import call.model.CallKey as IncomingCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core3.Failure as ApiFailure
import org.greenrobot.eventbus.ThreadMode
import app.live.base.RoomPresenter
import app.entry.AudioServiceHolder
import app.banner3.PrivateRoomViewModel
import app.proto2.PrivateRoomAction
import app.proto2.PrivateRoomEndReason
import app.liveroom.model.NotificationCmdSuccess
import app.live6.AgoraPusher as LivePusherImpl
import app.live.util.CallDispatch
import ringtone.ChannelInfoHolder
import app.lifecycle.LifecycleScopes
import app.service.ServiceLocator
import app.calltask.CallStats.Outcome as CallStats
import app.calltask.SessionManager
import signals.PrivateRoomSignals
import org.greenrobot.eventbus.Subscribe
import log.api.Analytics as Tracker
import app.analytics4.EventBuilder as TrackEvent
import app.core4.ClickUtils
import app.core4.DensityUtils
import app.core4.DialogFactory
import app.core4.Logger
import app.core4.ToastHelper
import java.util.concurrent.CancellationException

/**
 * Subscribes to EventBus (the annotation binds it), and every handler runs on the main thread, so
 * the mutable fields below are only read and written there.
 */
@BindEventBus
class CallController(
    view: View,
    lifecycleOwner: LifecycleOwner
) : RoomPresenter(view, lifecycleOwner) {

    /**
     * Resolved once, when the controller is constructed, and used for messaging, profile lookup,
     * ringtone path and ring timeout.
     */
    val callActions: CallActions = ServiceLocator.get(CallActions::class.java)

    /**
     * Resolved on first use without locking; the only reads shown are inside the accept and reject
     * dialog callbacks.
     */
    val callProcessV2: CallProcessV2 by lazy(LazyThreadSafetyMode.NONE) {
        ServiceLocator.get(CallProcessV2::class.java)
    }

    /**
     * Static, so the value is shared by every controller instance; it is set when a call arrives
     * and reset to 0 on cancel and on release.
     */
    companion object {
        // Time the current incoming call started ringing
        @JvmStatic
        var callTs: Long = 0L
    }

    /**
     * Dialog for the ringing live call; it is replaced for each new call and dismissed on accept,
     * cancel, timeout and release.
     */
    var callDialog: Dialog? = null
    /**
     * Auto-hangup job of the private-room invite; new invites, answer, reject, room signals and
     * release all cancel it.
     */
    var timeoutJob: Job? = null
    /**
     * Read by handleCallEnd and the cancel handler; while true, a timeout or remote hangup is not
     * reported as missed.
     */
    var answered: Boolean = false

    /**
     * Holds the pusher only when it was chosen to play the ringtone; stopRing stops the same
     * effect id 3 that playEffect started.
     */
    var pusher: ILivePusher? = null
    // Seconds the incoming call has been ringing
    var retryCount: Int = 0
    // The session count the call-show event reports (CallShowListener); nothing in the tree sets it.
    var sessionCount: Int = 0
    /**
     * Bottom-sheet invite for a private room; it is kept here so later invites, room signals and
     * release can dismiss it.
     */
    var incomingDialog: CommonDialog? = null
    /**
     * Created on the first fallback ring and reused after that; onRelease releases it and sets it
     * back to null.
     */
    var ringPlayer: ChannelInfoHolder? = null
    /**
     * Set in onBind; both private-room buttons use it, so those callbacks must not run before
     * onBind.
     */
    lateinit var callViewModel: PrivateRoomViewModel

    /**
     * Coroutine that shows the live-call dialog, plays the ring and counts toward the timeout;
     * cancelling it stops the countdown.
     */
    var callJob: Job? = null
    /**
     * Latest incoming live call; the timeout path and onRelease read it, and a matching cancel
     * message clears it.
     */
    var callInfo: IncomingCall? = null

    /**
     * Ends a live call: it stops the ring, clears the audio flag, sends the generic call message,
     * and then sends an action-specific report. HangUp always reports Reject. IncomingTimeout and
     * OppositeHangup report Missed only when the call was not answered. Other actions send nothing
     * more. For example, a timeout after answered became true sends only the tagged timeout
     * message. answered is reset at the end in every case.
     */
    fun handleCallEnd(
        action: CallAction,
        sceneInfo: CallExtraInfo,
        user: CallUser,
        channelId: String,
        callData: CallData,
        retryCount: Int
    ) {
        // The ring stops before any messages are sent.
        stopRing()
        Logger.d(StringDecoder.decode("daoin-oLrCrlClteevllq"),
            StringDecoder.decode("dsf-pt egcoqEAnitl slrf") + pusher + StringDecoder.decode(",=miIgRdn") + "3")

        val sessionManager = SessionManager.getInstance()
        // The flag is cleared under this call's tag id, the same key the dialog's dismiss listener
        // and the cancel handler use.
        sessionManager.setAudioActive(StringDecoder.decode("flalnhsiCi"), sceneInfo.callTagId, false)

        // A null uid or channel id is replaced by a decoded fallback string, so the message is
        // still sent.
        callActions.sendCallMessage(
            user.uid ?: StringDecoder.decode(""),
            callData.channelId ?: StringDecoder.decode(""),
            retryCount, action, channelId, 1, sceneInfo
        )

        when (action) {
            CallAction.HangUp -> {
                CallMessageSender.sendTaggedCallMessage(
                    user.uid,
                    callData.channelId,
                    sceneInfo,
                    StringDecoder.decode("rjcete"),
                    1,
                    0,
                    null,
                )
                callActions.sendCallRequest(CallStats.Reject, retryCount, callData.channelId ?: StringDecoder.decode(""), CallAction.HangUp, user.uid ?: StringDecoder.decode(""), sceneInfo.callScene)
            }
            CallAction.IncomingTimeout -> {
                CallMessageSender.sendTaggedCallMessage(
                    user.uid,
                    callData.channelId,
                    sceneInfo,
                    StringDecoder.decode("tieuomt_"),
                    1,
                    0,
                    null,
                )
                // A timeout that fires after the call was accepted records no Missed outcome.
                if (!answered) {
                    callActions.sendCallRequest(CallStats.Missed, retryCount, callData.channelId ?: StringDecoder.decode(""), CallAction.IncomingTimeout, user.uid ?: StringDecoder.decode(""), sceneInfo.callScene)
                }
            }
            CallAction.OppositeHangup -> {
                if (!answered) {
                    callActions.sendCallRequest(CallStats.Missed, retryCount, callData.channelId ?: StringDecoder.decode(""), CallAction.OppositeHangup, user.uid ?: StringDecoder.decode(""), sceneInfo.callScene)
                }
            }
            else -> {}
        }

        // This runs for every action, so the next incoming call starts unanswered.
        answered = false
    }

    /**
     * Stops both ring sources, since either may be playing; each call is skipped when its holder
     * is null.
     */
    fun stopRing() {
        pusher?.stopEffect(3)
        ringPlayer?.stop()
    }

    /**
     * callInfo may be null here, so the tag id passed on can be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEndEvent(event: CallEndEvent) {
        val sessionManager = SessionManager.getInstance()
        sessionManager.setAudioActive(StringDecoder.decode("flalnhsiCi"), callInfo?.extraInfo?.callTagId, false)
    }

    /**
     * Dispatches on the numeric event type and casts data to the payload type of that branch; a
     * payload of a different type makes the cast throw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(event: NotificationCmdSuccess) {
        val data = event.data
        when (event.type) {
            8199 -> {
                callInfo = data as IncomingCall
                Logger.d(StringDecoder.decode("dq-call"), StringDecoder.decode("moac=ivannImDiLget") + callInfo?.extraInfo?.toString())
                val call = callInfo
                if (call != null) {
                    // The new call replaces any earlier one: its job is cancelled and its ring
                    // stopped, so only one countdown and one ringtone run at a time.
                    callTs = System.currentTimeMillis()
                    callJob?.cancel()
                    stopRing()
                    // Runs in the activity's lifecycle scope, so it ends with the activity.
                    callJob = LifecycleScopes.of(activity).launch {
                        // Suspends for the caller profile; the profile only fills fields the push
                        // left empty.
                        val user = callActions.fetchSerializable(call.callUser.uid ?: StringDecoder.decode(""))
                        answered = false
                        // Captured by both callbacks and set by the show listener; for example,
                        // shown at 10000 ms and accepted at 13500 ms gives a wait_time of "3".
                        var shownAt = 0L
                        callDialog?.dismiss()
                        val context = activity
                        val caller = call.callUser
                        val address = caller.address?.takeIf { it.isNotEmpty() } ?: user?.addressNew
                        // Uses the push age when it is positive, otherwise the profile age,
                        // otherwise 0; for example, push age 0 with profile age 25 gives 25.
                        val age = caller.age.takeIf { it > 0 } ?: user?.age ?: 0
                        val gender = caller.userGender?.takeIf { it.isNotEmpty() }
                            ?: user?.gender ?: StringDecoder.decode("")

                        // The v2 path accepts through the call processor, and the legacy path
                        // through callActions. Posting event 8202 then reaches this class's own
                        // 8202 branch, which cancels the job, dismisses the dialog and stops the
                        // ring.
                        val onAccept: () -> Unit = {
                            answered = true
                            if (call.callData.newProcess == "v2") {
                                val processor = callProcessV2
                                user?.uid?.toLong()
                                processor.accept()
                            } else {
                                callActions.acceptCall(call)
                            }
                            EventBus.post(NotificationCmdSuccess(8202, null))
                            stopRing()
                            val acceptEvent = TrackEvent(StringDecoder.decode("pmuhorso_"))
                            acceptEvent.put(StringDecoder.decode("tyep"), StringDecoder.decode("llieacvl_"))
                            acceptEvent.put(StringDecoder.decode("sgaet"), StringDecoder.decode("dnoiewrla_asg"))
                            acceptEvent.put(StringDecoder.decode("chat_id"), call.callData.channelId)
                            acceptEvent.put(StringDecoder.decode("tiudrtea_g"), call.callUser.uid)
                            acceptEvent.put(StringDecoder.decode("c_atgdlli_a"), call.extraInfo.callTagId)
                            acceptEvent.put(StringDecoder.decode("weatitim_"), ((System.currentTimeMillis() - shownAt) / 1000L).toString())
                            acceptEvent.put(StringDecoder.decode("reomytop_"), (roomParams?.getRoomMode() ?: -1).toString())
                            Tracker.track(acceptEvent, false, 3)
                            val answerEvent = TrackEvent(StringDecoder.decode("i_csnoreninamwg"))
                            answerEvent.put(StringDecoder.decode("chat_id"), call.callData.channelId)
                            answerEvent.put(StringDecoder.decode("c_atgdlli_a"), call.extraInfo.callTagId)
                            Tracker.track(answerEvent, false, 3)
                            callJob?.cancel()
                        }

                        // The v2 path stops the ring and hangs up through the processor. The
                        // legacy path goes through handleCallEnd with the elapsed ring seconds in
                        // retryCount. Both then cancel the countdown job.
                        val onReject: () -> Unit = {
                            answered = false
                            if (call.callData.newProcess == "v2") {
                                stopRing()
                                callProcessV2.hangUp()
                            } else {
                                handleCallEnd(CallAction.HangUp, call.extraInfo, call.callUser, call.callerUid, call.callData, retryCount)
                            }
                            val rejectEvent = TrackEvent(StringDecoder.decode("i_cnnopuniahmgg"))
                            rejectEvent.put(StringDecoder.decode("chat_id"), call.callData.channelId)
                            rejectEvent.put(StringDecoder.decode("tiudrtea_g"), call.callUser.uid)
                            rejectEvent.put(StringDecoder.decode("reomytop_"), (roomParams?.getRoomMode() ?: -1).toString())
                            rejectEvent.put(StringDecoder.decode("c_atgdlli_a"), call.extraInfo.callTagId)
                            Tracker.track(rejectEvent, false, 3)
                            callJob?.cancel()
                        }

                        // The dialog gets both callbacks, so its buttons can cancel this coroutine
                        // from inside it.
                        val dialog = IncomingCallDialog.create(
                            context, user, call.callId, call.extraInfo, address, age, gender,
                            onAccept, onReject, false
                        )
                        callDialog = dialog
                        dialog.setOnShowListener { shownAt = System.currentTimeMillis() }
                        // Clears the audio flag on every dismissal, whether it comes from a
                        // button, a timeout, a cancel or release.
                        callDialog?.setOnDismissListener {
                            SessionManager.getInstance().setAudioActive(StringDecoder.decode("flalnhsiCi"), call.extraInfo.callTagId, false)
                        }
                        // In RTL layouts the dialog is built, rung and timed, but not shown.
                        if (!ActivityHelper.isRtl(activity)) {
                            callDialog?.show()
                        }

                        val ringtonePath = callActions.ringtonePath()
                        Logger.d(StringDecoder.decode("daoin-oLrCrlClteevllq"), StringDecoder.decode("dpcge  yiqfftral-En") + ringtonePath)
                        val usePusherEffect = RingConfig.usePusherEffect()
                        // Stays -1 when the pusher path is skipped; it becomes null when no pusher
                        // was obtained.
                        var effectResult: Int? = -1
                        if (usePusherEffect) {
                            val livePusher = obtainPusher()
                            pusher = livePusher
                            effectResult = if (livePusher != null) {
                                (livePusher as LivePusherImpl).playEffect(3, ringtonePath, -1, 1.0, 0.0, 50.0, false, 0)
                            } else {
                                null
                            }
                            Logger.logAndGetByte(StringDecoder.decode("daoin-oLrCrlClteevllq"),
                                StringDecoder.decode("ll= vsaetlicer ul") + effectResult + StringDecoder.decode(",uom1h=gPaAsr") + pusher)
                        }
                        // Fall back to the local player when the pusher could not play the ringtone
                        if (!usePusherEffect || pusher == null || effectResult == null || effectResult != 0) {
                            Logger.logAndGetByte(StringDecoder.decode("daoin-oLrCrlClteevllq"),
                                StringDecoder.decode("llPeg=m3Aval hsiarocu ") + pusher)
                            // Stops an existing player before playing again, so the old ringtone
                            // does not overlap the new one.
                            val player = ringPlayer
                            if (player == null) {
                                ringPlayer = ChannelInfoHolder(AppContext.application)
                            } else {
                                player.stop()
                            }
                            ringPlayer?.play(ringtonePath)
                        }

                        // Counts whole seconds; for example, a timeout of 30 gives 30 one-second
                        // waits before the timeout runs. A timeout of 0 or less skips the loop and
                        // ends the call at once. Cancelling the job during a delay exits before
                        // the timeout.
                        retryCount = 0
                        val ringTimeout = callActions.ringTimeoutSeconds(CallType.LiveCall)
                        while (retryCount < ringTimeout) {
                            delay(1000L)
                            retryCount++
                        }
                        callDialog?.dismiss()
                        // Re-reads the field instead of the captured call, so nothing is reported
                        // if a cancel has cleared it.
                        val current = callInfo
                        if (current != null) {
                            handleCallEnd(CallAction.IncomingTimeout, current.extraInfo, current.callUser, current.callerUid, current.callData, retryCount)
                        }
                    }
                }
            }
            8215 -> {
                val roomCall = data as PrivateRoomCallInfo
                // Cancels the earlier invite's timeout and closes its sheet before the new invite
                // is shown.
                timeoutJob?.cancel()
                incomingDialog?.dismiss()
                showPrivateRoomIncoming(activity, roomCall)
            }
            8201 -> {
                stopRing()
            }
            // Posted by both accept handlers; it marks the call answered and tears down the ring,
            // the dialog and the countdown.
            8202 -> {
                answered = true
                callJob?.cancel()
                callDialog?.dismiss()
                stopRing()
            }
        }
    }

    /**
     * Builds the private-room invite sheet. Answer and reject are wired through debounced click
     * listeners, and callTsDelay shows the sheet and starts the auto-hangup.
     */
    private fun showPrivateRoomIncoming(context: FragmentActivity, roomCall: PrivateRoomCallInfo) {
        // costTs counts from previewDialogTs, which callTsDelay stamps when the sheet is shown.
        // Without a network only a toast appears: no answer is sent, and the timeout keeps
        // running.
        val onAnswer: () -> Unit = {
            val netAvailable = NetworkUtil.isNetAvailable(activity)
            val costTs = System.currentTimeMillis() - roomCall.previewDialogTs
            val jsonStr = ViewAndNetUtil.buildJson { json ->
                json.addProperty(StringDecoder.decode("cost_ts"), costTs)
                json.addProperty(StringDecoder.decode("is_net_available"), netAvailable)
            }
            CallDispatch.dispatchCall(
                StringDecoder.decode("ciseaendrgall_oewla_"),
                null,
                jsonStr,
                roomCall.getRoomId(),
                roomCall.peerUidString,
                null,
                roomCall.role.name,
                34
            )
            if (!netAvailable) {
                ToastHelper.show(R.string.qxy)
            } else {
                timeoutJob?.cancel()
                callViewModel.sendRoomAction(PrivateRoomAction.PRIVATE_ROOM_ACTION_ANSWER, roomId = roomCall.getRoomId())
                // Set to true on answer; reject and room signals set it back to false.
                SessionManager.getInstance().setCallFlag(StringDecoder.decode("lmdeagsomv_o_laiollri_"), StringDecoder.decode(""), true)
                EventBus.post(NotificationCmdSuccess(8202, null))
                PrivateRoomActivity.start(activity, roomCall, true)
            }
        }

        // Cancels the auto-hangup before the view model ends the room with a client-reject reason,
        // so no miss is reported afterwards.
        val onReject: () -> Unit = {
            timeoutJob?.cancel()
            SessionManager.getInstance().setCallFlag(StringDecoder.decode("lmdeagsomv_o_laiollri_"), StringDecoder.decode(""), false)
            CallDispatch.dispatchCall(
                StringDecoder.decode("cijereedtgall_ocela_"),
                null,
                null,
                roomCall.getRoomId(),
                roomCall.peerUidString,
                null,
                roomCall.role.name,
                38
            )
            callViewModel.endRoom(
                PrivateRoomAction.PRIVATE_ROOM_ACTION_REJECT,
                PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_REJECT,
                roomCall.getRoomId()
            )
        }

        // Inflated with no parent and placed in a bottom dialog that a touch outside cannot
        // dismiss.
        val inflate = LayoutInflaterProvider.get(context).inflate(R.layout.mff, null)
        val dialog = DialogFactory.createBottomDialog(context, inflate, false, DensityUtils.dpToPx(context, 16.0f), false)
        dialog.setCanceledOnTouchOutside(false)

        val rejectBtn = inflate.findViewById<ImageView>(R.id.o1c)
        val myAvatar = inflate.findViewById<ImageView>(R.id.o53)
        val userAvatar = inflate.findViewById<ImageView>(R.id.o56)
        val priceText = inflate.findViewById<TextView>(R.id.hg9)
        val acceptBtn = inflate.findViewById<TextView>(R.id.hcb)

        val myUserInfo = roomCall.getUserInfo()?.getUserInfo()
        ImageLoader.loadSized(context, myAvatar, myUserInfo?.avatar)

        // The robot avatar is shown only when roomCallId parses to a nonzero number, robot info
        // exists and the current user is not an interviewee; for example, an id of "0" or "abc"
        // parses to 0, so the caller avatar is shown.
        if ((roomCall.roomCallId.toLongOrNull() ?: 0L) != 0L && roomCall.robotInfo != null && !AppUtils.isCurrentUserInterviewee()) {
            val robotInfo = roomCall.robotInfo?.userInfo
            ImageLoader.loadSized(context, userAvatar, robotInfo?.avatar)
        } else {
            val callerInfo = roomCall.callerInfo?.userInfo
            ImageLoader.loadSized(context, userAvatar, callerInfo?.avatar)
        }

        val specieSetting = roomCall.specieSetting
        priceText.text = specieSetting?.getSpeciePerMin().toString()

        ClickUtils.setDebouncedClick(rejectBtn, RejectClickListener(dialog, onReject))
        ClickUtils.setDebouncedClick(acceptBtn, AnswerClickListener(dialog, onAnswer))

        // Stored before it is shown, so callTsDelay and the other dismiss paths can reach it.
        incomingDialog = dialog
        val isRtl = ActivityHelper.isRtl(activity)
        // In RTL layouts the sheet is neither shown nor timed.
        if (!isRtl) {
            callTsDelay(roomCall)
        }
    }

    /**
     * Stamps the preview time that onAnswer measures from, and shows the sheet. It then starts the
     * auto-hangup job and reports the display, with costTs measured from when the invite was
     * received.
     */
    private fun callTsDelay(roomCall: PrivateRoomCallInfo) {
        roomCall.previewDialogTs = System.currentTimeMillis()
        // For example, receiveTs 1000 with a current time of 1800 gives a costTs of 800 ms.
        val costTs = System.currentTimeMillis() - roomCall.receiveTs
        incomingDialog?.show()
        // Hang up automatically once the room's answer timeout has passed
        timeoutJob = CoroutineScope(Dispatchers.Default).launch {
            // A missing status or a timeout of 0 means no auto-hangup, and the timeout dispatch is
            // skipped too.
            val statusInfo = roomCall.getStatusInfo() ?: return@launch
            val timeoutSeconds = statusInfo.getTimeoutSeconds()
            if (timeoutSeconds == 0) {
                return@launch
            }
            CallDispatch.dispatchCall(
                StringDecoder.decode("tciuonn_toiemtug"),
                null,
                null,
                roomCall.getRoomId(),
                roomCall.peerUidString,
                null,
                roomCall.role.name,
                38
            )
            // Int seconds times a Long gives Long milliseconds; for example, 20 seconds waits
            // 20000 ms.
            delay(timeoutSeconds * 1000L)
            // Android dialogs must be touched on the main thread, so the dismissal switches there.
            withContext(Dispatchers.Main) {
                incomingDialog?.dismiss()
            }
            // Asks the server to hang up with a client-miss reason. A returned failure is logged
            // unless it wraps a CancellationException, and thrown exceptions are logged. In either
            // case the final dispatch still runs.
            try {
                val result = AudioServiceHolder.audioService.createPrivateCall(
                    roomCall.getRoomId(),
                    PrivateRoomAction.PRIVATE_ROOM_ACTION_HANGUP,
                    0L,
                    System.currentTimeMillis(),
                    PrivateRoomEndReason.PRIVATE_ROOM_END_REASON_CLIENT_MISS,
                    StringDecoder.decode("")
                )
                if (result is ApiFailure<*> && result.error !is CancellationException) {
                    Logger.logAndGetByte(StringDecoder.decode("daoin-oLrCrlClteevllq"),
                        StringDecoder.decode("rr:rp  ogsetrorme") + result.error.message)
                }
            } catch (e: Exception) {
                Logger.logAndGetByte(StringDecoder.decode("daoin-oLrCrlClteevllq"), StringDecoder.decode("rr:rp  ogsetrorme") + e.message)
            }
            CallDispatch.dispatchCall(
                StringDecoder.decode("pcrlanl_eaevi_td"),
                StringDecoder.decode("cime_lglidteoltu_eoaa"),
                null,
                roomCall.getRoomId(),
                roomCall.peerUidString,
                null,
                roomCall.role.name,
                36
            )
        }
        // Runs right after the job is launched, not after the delay.
        Logger.logAndGetByte(StringDecoder.decode("daoin-oLrCrlClteevllq"), StringDecoder.decode("pdhes wlar govaiiot"))
        val jsonStr = ViewAndNetUtil.buildJson { json ->
            json.addProperty(StringDecoder.decode("cost_ts"), costTs)
        }
        CallDispatch.dispatchCall(
            StringDecoder.decode("ciodwllso_ea_lageh"),
            null,
            jsonStr,
            roomCall.getRoomId(),
            roomCall.peerUidString,
            null,
            roomCall.role.name,
            34
        )
    }

    /**
     * Reacts only to a Cancel message whose id matches the current call. An answered call is
     * cleaned up quietly; an unanswered one goes through handleCallEnd as OppositeHangup, which
     * reports Missed. Either way the dialog, callInfo, callTs and the job are then cleared.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun registerCallMsg(event: CallMsgEvent) {
        if (event.type == CallMsgType.Cancel) {
            if (event.callId == callInfo?.getCallId()) {
                val call = callInfo
                if (call != null) {
                    Logger.logAndGetByte(
                        StringDecoder.decode("daoin-oLrCrlClteevllq"),
                        StringDecoder.decode("moaentrmsvaLDiicwAgn,sIeni=") + answered
                    )
                    if (answered) {
                        stopRing()
                        SessionManager.getInstance().setAudioActive(
                            StringDecoder.decode("flalnhsiCi"), call.extraInfo.callTagId, false)
                        answered = false
                        callJob?.cancel()
                    } else {
                        handleCallEnd(
                            CallAction.OppositeHangup,
                            call.extraInfo,
                            call.callUser,
                            call.callerUid,
                            call.callData,
                            retryCount
                        )
                    }
                }
                callDialog?.dismiss()
                // Clearing this field also makes the countdown's timeout path send nothing.
                callInfo = null
                callTs = 0L
                callJob?.cancel()
            }
        }
    }

    /**
     * Clears any stale audio flag when binding; the view model is scoped to the activity, so other
     * users of that scope share it.
     */
    override fun onBind() {
        val sessionManager = SessionManager.getInstance()
        sessionManager.setAudioActive(StringDecoder.decode("flalnhsiCi"), StringDecoder.decode(""), false)
        callViewModel = ViewModelProvider(activity).get(PrivateRoomViewModel::class.java)
    }

    override fun bindView(view: View) {
        // On every signal emission the call flag is cleared, the auto-hangup is cancelled, the
        // invite sheet is closed and the shared sound player is stopped.
        PrivateRoomSignals.instance.observe(LifecycleScopes.of(lifecycleOwner)) { _, _ ->
            SessionManager.getInstance().setCallFlag(StringDecoder.decode("lmdeagsomv_o_laiollri_"), StringDecoder.decode(""), false)
            timeoutJob?.cancel()
            incomingDialog?.dismiss()
            AVChatSoundPlayer.instance().stop()
        }
    }

    override fun onResumed() {}
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {}
    override fun onPaused() {}
    /**
     * If the session audio flag is still active for a known call, it is ended as HangUp, which
     * reports Reject. Dialogs, jobs and the local player are then torn down, and the player is set
     * to null so the next ring creates a new one.
     */
    override fun onRelease() {
        callTs = 0L
        if (SessionManager.getInstance().audioActive.get()) {
            val call = callInfo
            if (call != null) {
                handleCallEnd(CallAction.HangUp, call.extraInfo,
                    call.callUser,
                    call.callerUid,
                    call.callData,
                    retryCount)
            }
        }
        callDialog?.dismiss()
        incomingDialog?.dismiss()
        timeoutJob?.cancel()
        callJob?.cancel()
        ringPlayer?.release()
        ringPlayer = null
    }
}

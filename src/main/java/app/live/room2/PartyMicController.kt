/*
 * Drives the local user's seat audio and video in a party room by calling RtcManager, then
 * reporting each outcome over EventBus. Room events arrive on the main thread in onPartyRoomEvent,
 * which routes each code to takeMic, leaveMic, muteLocalAudio or muteAllRemoteAudio. Each of these
 * calls the RTC delegate, posts a sticky TaggedValueB when the result is zero, and on failure
 * calls viewModel.sendMicOperation, reportEnterFailure, or both. remoteAudioMuted is shared state:
 * bindView restores it in pip mode, the sticky 77838 event updates it, room-info updates or
 * release reset it, and onResumed reapplies it. bindView must run before anything that touches the
 * lateinit viewModel.
 */
package app.live.room2

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.account.isSelf
import app.banner3.MicSeatController
import app.call.ui.CallMediaHelper
import app.calltask.AppConfig
import app.calltask.SessionManager
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.dispatch3.ActionRunnable
import app.dispatch3.CameraErrorLogger
import app.dispatch3.findSelfMicUser
import app.event2.EventBus
import app.event2.BindEventBus as EventSubscriber
import org.greenrobot.eventbus.Subscribe
import app.live.LiveRoomManager
import app.live.base.RoomPresenter
import app.live.model2.BoolStringPair
import app.live.model2.LiveMicState
import app.live.listeners.SessionTracker
import app.live.rtc.RtcManager
import app.logpair.PairLogText
import app.text.LogChain as LogText
import app.model7.TaggedValueB
import StringDecoder.StringDecoder as TextDecoder
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.live.data.LiveMicUserInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import org.greenrobot.eventbus.ThreadMode

@EventSubscriber
class PartyMicController(root: View, lifecycleOwner: LifecycleOwner) : RoomPresenter(root, lifecycleOwner, false) {

    /**
     * Assigned only in bindView; muteAllRemoteAudio, muteLocalAudio, takeMic, leaveMic and event
     * 77835 all read it and throw if bindView has not run yet.
     */
    lateinit var viewModel: MicSeatController
    /**
     * Tracks whether every remote stream is muted; event 77835 reads it to decide whether to
     * unmute seat users, and onResumed reapplies it.
     */
    var remoteAudioMuted = false
    /**
     * Posted to mainHandler on every resume and removed in onDestroy so it cannot run after the
     * presenter is gone.
     */
    val recheckRunnable = ActionRunnable(this, 6)
    /**
     * Set in pip mode 2 so the next onRoomInfoUpdated keeps the remoteAudioMuted value restored in
     * bindView instead of clearing it.
     */
    var skipNextRoomInfo = false

    /**
     * Reapplies the saved mute state with retry false, so a failing RTC call here never reaches
     * reportEnterFailure.
     */
    public override fun onResumed() {
        mainHandler.post(recheckRunnable)
        muteAllRemoteAudio(null, this.remoteAudioMuted, false)
        if (RtcManager.isAndroid15OrLater()) {
            val info = roomViewModel.roomInfo.value
            val micUserInfo: LiveMicUserInfo? = if (info != null) UserManager.findSelfMicUser(info, null) else null
            // Only a seated self user whose videoStatus is "on" gets the camera toggled; with no
            // room info or no own seat nothing happens.
            if (micUserInfo != null && micUserInfo.videoStatus == "on") {
                Logger.ErrorLogger.d(TAG, TextDecoder.decode("rcoo.led l aisevte"))
                // Restart the local camera stream
                RtcManager.enableLocalVideo(false)
                RtcManager.enableLocalVideo(true)
            }
        }
    }

    override fun onDestroy() {
        // Drops any pending recheckRunnable before teardown.
        mainHandler.removeCallbacks(recheckRunnable)
        super.onDestroy()
    }

    /**
     * Trace: bindView in pip mode 2 sets the flag, the first update only clears it, and the second
     * update resets remoteAudioMuted to false.
     */
    override fun onRoomInfoUpdated(info: LiveRoomInfo) {
        if (skipNextRoomInfo) {
            skipNextRoomInfo = false
        } else {
            remoteAudioMuted = false
        }
    }

    override fun onRelease() {
        remoteAudioMuted = false
    }

    /**
     * Returns early when AppConfig.isBlocked(). A zero result posts sticky 77838, which this
     * class's own subscriber reads back into remoteAudioMuted. A nonzero result calls
     * reportEnterFailure only when retry is true, and only event 77827 passes true.
     */
    fun muteAllRemoteAudio(label: String?, mute: Boolean, retry: Boolean) {
        if (AppConfig.isBlocked()) {
            Logger.ErrorLogger.e(TAG, TextDecoder.decode("aetimaeo,Mon=l eRoruteuAogludegAidtrm") + mute)
            return
        }

        val result = RtcManager.delegate.muteAllRemoteAudioStreams(mute)
        Logger.log(
            TAG,
            TextDecoder.decode("aetroldtAu=R MAreaolleomiutuseg") + result + TextDecoder.decode(",uem=t") + mute
        )
        SessionTracker.reportFailure(TextDecoder.decode("m_tmleetuaer_ol"), result)
        if (result == 0) {
            EventBus.postSticky(TaggedValueB(77838, BoolStringPair(mute, label)))
            // Unmuting first re-enables each valid seat user one by one, then mutes every pending
            // uid again so those users stay silent.
            if (!mute) {
                val roomInfo = roomViewModel.roomInfo.value
                viewModel.forEachValidPosition(roomInfo?.micList) { uid ->
                    RtcManager.muteRemoteAudioStream(uid, false)
                }
                val pending = viewModel.pendingPositions
                if (pending != null) {
                    val iterator = pending.iterator()
                    while (iterator.hasNext()) {
                        try {
                            val uid = iterator.next()
                            RtcManager.muteRemoteAudioStream(uid, true)
                        } catch (e: Exception) {
                            CameraErrorLogger.logError(
                                "dic t srrFoo-hrerrquaEcey",
                                StringBuilder(),
                                e,
                                Logger.ErrorLogger,
                                TextDecoder.decode("xhs-log")
                            )
                            // An exception ends both the loop and the method, so any pending uids
                            // after the failing one are not muted.
                            return
                        }
                    }
                    return
                }
            }
        } else if (retry) {
            reportEnterFailure()
        }
    }

    /**
     * On failure the command is also sent through the view model with the own micId, or -1 when
     * the user holds no seat.
     */
    fun muteLocalAudio(mute: Boolean) {
        val result = RtcManager.delegate.muteLocalAudioStream(mute)
        Logger.log(TAG, LogText.withCode("auluAVsdu=Mesrttoag elrciomj", StringBuilder(), result))
        SessionTracker.reportFailure(TextDecoder.decode("aiecjo_umudtv_slm"), result)
        // The same command string goes either into the sticky 77840 event on success or into
        // sendMicOperation on failure.
        val command = if (mute) TextDecoder.decode("off") else TextDecoder.decode("on")
        if (result == 0) {
            EventBus.postSticky(TaggedValueB(77840, command))
        } else {
            Logger.log(TAG, TextDecoder.decode("aulngteRdurj mceMtiomAoEeoaoVrrs"))
            reportEnterFailure()
            val info = roomViewModel.roomInfo.value
            val micUserInfo = if (info != null) UserManager.findSelfMicUser(info, null) else null
            viewModel.sendMicOperation(
                command,
                micUserInfo?.micId ?: -1,
                roomParams?.liveId ?: TextDecoder.decode("")
            )
        }
    }

    /**
     * Local video follows withCamera before the mic is taken. Example: result -7 calls
     * reportEnterFailure and then sendMicOperation; result -3 calls only sendMicOperation; result
     * 0 only posts 77846 true.
     */
    fun takeMic(withCamera: Boolean) {
        // Stays null when room info is missing, which sends micId -1.
        var info: LiveMicUserInfo? = null
        RtcManager.enableLocalVideo(withCamera)
        val result = RtcManager.delegate.takeMic()
        Logger.log(TAG, LogText.withCode("aesa ocrek=uiMrtaTlng", StringBuilder(), result))
        SessionTracker.reportFailure(TextDecoder.decode("taeimkc_"), result)
        if (result == -7 || result == -1) {
            Logger.log(TAG, TextDecoder.decode("aeEmntr oioconkaRrgaerTeM"))
            reportEnterFailure()
        }
        if (result == 0) {
            EventBus.postSticky(TaggedValueB(77846, true))
        }
        if (result != 0) {
            val roomInfo = roomViewModel.roomInfo.value
            if (roomInfo != null) {
                info = UserManager.findSelfMicUser(roomInfo, null)
            }
            viewModel.sendMicOperation(
                TextDecoder.decode("taek"),
                info?.micId ?: -1,
                roomParams?.liveId ?: TextDecoder.decode("")
            )
        }
    }

    /**
     * Video is turned off before leaving, and micWay is recorded whatever the result is. On
     * success 77846 false is posted, the counterpart of takeMic's 77846 true.
     */
    fun leaveMic() {
        RtcManager.enableLocalVideo(false)
        val result = RtcManager.delegate.leaveMic()
        Logger.log(TAG, LogText.withCode("avasa RrluaMovgeeece=tLiciMle", StringBuilder(), result))
        SessionTracker.reportFailure(TextDecoder.decode("lcevm_aie"), result)
        SessionTracker.micWay =
            roomViewModel.roomInfo.value?.profileInfo?.getTakeMicWayName() ?: TextDecoder.decode("")
        if (result == 0) {
            EventBus.postSticky(TaggedValueB(77840, TextDecoder.decode("lvaee")))
            EventBus.postSticky(TaggedValueB(77846, false))
        } else {
            Logger.log(TAG, TextDecoder.decode("avEmetr oioconaaRrgeerLeM"))
            reportEnterFailure()
            val info = roomViewModel.roomInfo.value
            val micUserInfo = if (info != null) UserManager.findSelfMicUser(info, null) else null
            viewModel.sendMicOperation(
                TextDecoder.decode("lvaee"),
                micUserInfo?.micId ?: -1,
                roomParams?.liveId ?: TextDecoder.decode("")
            )
        }
    }

    /**
     * In pip mode 2 remoteAudioMuted is restored from the current session's active flag,
     * defaulting to false when there is no session.
     */
    public override fun bindView(root: View) {
        if (roomParams?.pipMode == 2) {
            skipNextRoomInfo = true
            this.remoteAudioMuted = LiveRoomManager.currentSession?.active ?: false
        }
        // Obtained through ViewModelProvider(host), so every consumer using the same host shares
        // one MicSeatController.
        this.viewModel = ViewModelProvider(host).get(MicSeatController::class.java)
        Logger.log(TAG, TextDecoder.decode("inteiiwV"))
    }

    /**
     * Posts event 4130 unless roomIdValue already equals "enter_room_failed".
     */
    fun reportEnterFailure() {
        if (roomViewModel.roomIdValue.value != "enter_room_failed") {
            CallMediaHelper.postEvent(4130, null)
        }
    }

    /**
     * Every event is ignored unless hasAudioOrMic() is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: TaggedValueB) {
        if (!hasAudioOrMic()) {
            return
        }
        val eventData: Any = event.value
        when (event.code) {
            // Receives muteAllRemoteAudio's own sticky post, so each successful global mute call
            // lands here.
            77838 -> {
                if (eventData !is BoolStringPair) {
                    return
                }
                this.remoteAudioMuted = eventData.flag
            }

            // An Int payload is a remote uid whose audio and video are both muted; both result
            // codes are only logged.
            77837 -> {
                if (eventData is Int) {
                    val delegate = RtcManager.delegate
                    val muteRemoteAudioResultCode =
                        delegate.muteRemoteAudioStream(eventData, true)
                    val videoRemoteAudioResultCode =
                        delegate.muteRemoteVideoStream(eventData, true)
                    Logger.ErrorLogger.d(
                        TAG,
                        PairLogText.withCodes(
                            "E_TRmoVIPtutMERRTAui_SolSeuEtNEsAeKEe_NdA=Cm Oe_",
                            StringBuilder(),
                            muteRemoteAudioResultCode,
                            ",dmRVu t eoetei",
                            videoRemoteAudioResultCode
                        )
                    )
                }
            }

            // Skipped when blocked or when the session is live ready. Otherwise it unmutes seat
            // users, syncs the self seat (no seat gives a muted mic; a "taken" seat calls takeMic
            // with the camera following videoStatus; soundStatus decides local mute), then
            // reapplies the global mute without retry.
            77835 -> {
                if (AppConfig.isBlocked() || SessionManager.getInstance().isLiveReady) {
                    Logger.ErrorLogger.e(
                        TAG,
                        TextDecoder.decode("EFCegNHT E_roEEiRArSe_fTrEnSMVdR_hsIe\uff0c")
                    )
                    return
                }
                if (eventData !is LiveMicState) {
                    return
                }
                // Unmute mic seat users unless all remote audio is muted
                viewModel.forEachValidPosition(eventData.micList) { uid ->
                    if (!remoteAudioMuted) {
                        RtcManager.muteRemoteAudioStream(uid, false)
                    }
                }
                val roomInfo = this.roomViewModel.roomInfo.value
                val userInfo = roomInfo?.findMicUserInfo(UserManager.uid, eventData.micList)
                if (userInfo == null) {
                    RtcManager.muteLocalAudioStream(true)
                } else {
                    if (userInfo.micStatus == "taken") {
                        takeMic(userInfo.videoStatus == "on")
                    }
                    if (userInfo.soundStatus == "on") {
                        RtcManager.muteLocalAudioStream(false)
                    } else {
                        RtcManager.muteLocalAudioStream(true)
                    }
                }
                muteAllRemoteAudio(
                    null,
                    this.remoteAudioMuted,
                    false
                )
            }

            77826 -> {
                // A non-Boolean payload is ignored, and true does nothing.
                val flag = eventData as? Boolean ?: return
                if (!flag) {
                    leaveMic()
                }
            }

            77827 -> {
                if (eventData !is BoolStringPair) {
                    return
                }
                // The only caller that passes retry true, so failures here reach
                // reportEnterFailure.
                muteAllRemoteAudio(eventData.from, eventData.flag, true)
            }

            77828 -> {
                if (eventData is LiveMicState) {
                    // A null changeEvent or any changeType other than "on" mutes the mic; a
                    // Boolean payload is used directly as the mute flag.
                    muteLocalAudio(eventData.changeEvent?.changeType != "on")
                } else if (eventData is Boolean) {
                    muteLocalAudio(eventData)
                }
            }

            77825 -> {
                val uid = UserManager.uid
                val info2 = eventData as? LiveMicState
                // When the self user is missing from the list, userInfo2 is null: takeMic(false)
                // still runs and local audio is muted.
                val userInfo2 = info2?.micList?.firstOrNull { it.uid == uid }
                takeMic(userInfo2?.videoStatus == "on")
                RtcManager.muteLocalAudioStream(userInfo2?.soundStatus != "on")
            }

            77830 -> {
                if (eventData !is LiveMicState) {
                    return
                }
                // Only a change targeting the local user leaves the mic and shows the toast.
                if (UserManager.isSelf(eventData.changeEvent?.changeUid)) {
                    leaveMic()
                    ToastHelper.show(AppResources.getString5(R.string.j5n))
                }
            }
        }
    }

    companion object {
        /**
         * Prefixes the simple class name with a decoded string.
         */
        val TAG = TextDecoder.decode("d-q") + PartyMicController::class.java.simpleName
    }
}

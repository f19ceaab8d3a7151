/*
 * Drives the RTC pusher for a multi-seat room in response to bus events, on top of the base
 * presenter. Main-thread handlers receive party-room, video, engine, auth and push notifications.
 * Seat actions call the pusher first. A non-zero result sets localPublishing, restarts the preview
 * and reports the operation through partyViewModel; a zero result posts sticky events with the new
 * state. remoteAudioMuted is shared state: it is set by code 77838, cleared by engine code 4109
 * and resetMuteState, and read when seat lists arrive. partyViewModel is lateinit and assigned
 * only in initViewModel, so that must run before any handler that uses it.
 */
package app.live.room3

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.account.isSelf
import app.banner3.MicSeatController
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.calltask.AppConfig
import app.calltask.SessionManager
import StringDecoder.StringDecoder
import app.core4.AppResources
import app.core4.Logger
import app.core4.ToastHelper
import app.dispatch3.ErrorLog
import app.dispatch3.findSelfMicUser as findSelfMicInfo
import app.event2.EventBus
import app.event2.Subscribe
import app.live.listeners.SessionTracker
import app.live.model2.BoolStringPair
import app.live.model2.LiveMicState
import app.live.rtc.RtcController
import app.live.rtc.RtcManager
import app.live.rtc.ViewOptions
import app.live.ctrl.ValueBox
import app.liveroom.model.LiveRoomInfo2
import app.liveroom.model.NotificationCmdSuccess
import logging.LogHelper
import app.model.data.AuthError
import app.model7.TaggedValueB as PartyRoomEvent
import app.model7.TaggedValueA as PartyVideoEvent
import app.user3.UserManager
import com.prirerex.lite.vibe.app.R
import org.greenrobot.eventbus.ThreadMode
import app.live.room3.LivePusherBase as BaseLiveRoomPresenter

@Subscribe
class PartyRoomPresenter(
    anchorView: View,
    lifecycleOwner: LifecycleOwner,
    isPkMode: Boolean
) : BaseLiveRoomPresenter(anchorView, lifecycleOwner, isPkMode) {

    companion object {
        /**
         * Exposed as a static field for Java callers; the decoded prefix is joined with the simple
         * class name.
         */
        @JvmField
        val TAG = StringDecoder.decode("d-q") + PartyRoomPresenter::class.java.simpleName
    }

    /**
     * Seat controller obtained from the host's ViewModelProvider, so it is shared with anything
     * else using the same host.
     */
    lateinit var partyViewModel: MicSeatController
    /**
     * While true, seat-list updates (code 77835) skip the per-seat remote unmute and re-apply
     * mute-all.
     */
    var remoteAudioMuted: Boolean = false

    override fun observeLiveRoom() {
        super.observeLiveRoom()
        // Registered after the base observers, with this presenter wrapped in RoomInfoObserver.
        viewModel.resultEvent.observe(lifecycleOwner, ObserverWrapper(RoomInfoObserver(this)))
    }

    override fun resetMuteState() {
        super.resetMuteState()
        // Cleared after the base reset, so later seat lists unmute positions again.
        remoteAudioMuted = false
    }

    override fun refreshLocalVideo() {
        super.refreshLocalVideo()
        // Runs only when this user holds a seat whose videoStatus is "on". Local video is then
        // disabled and re-enabled after the base refresh.
        if (RtcManager.isAndroid15OrLater()) {
            val micInfo = roomViewModel!!.roomInfo.value?.let {
                UserManager.findSelfMicInfo(it, null)
            }
            if (micInfo != null && micInfo.videoStatus == "on") {
                Logger.d(TAG, StringDecoder.decode("rcoo.led l aisevte"))
                pusher?.enableLocalVideo(false)
                pusher?.enableLocalVideo(true)
            }
        }
    }

    override fun isRoomActive(): Boolean = false

    override fun onPartyStart() {}

    override fun muteRemoteVideo(position: Int, isMuted: Boolean) {
        // While a video call is active, neither the pusher nor the sticky event sees the change.
        if (SessionManager.instance.isVideoCallActive()) {
            Logger.log(TAG, StringDecoder.decode("cdaitlolh enn  lgndoa"))
            return
        }
        pusher?.muteRemoteVideoStream(position, isMuted)
        EventBus.postSticky(PartyVideoEvent(94209, Pair(position, isMuted)))
    }

    override fun onPartyEnd() {}

    /**
     * A non-zero engine result counts as failure: the preview restarts and the on/off status is
     * reported for this user's seat. The micId is -1 when the user has no seat. A zero result
     * instead posts sticky 77840 with the status.
     */
    fun muteLocalAudio(muted: Boolean) {
        Logger.d(TAG, StringDecoder.decode("aulAVaojeisrodMmutgc"))
        // With no pusher it returns quietly: nothing is tracked, posted or reported.
        if (pusher == null) return

        val result = pusher?.muteLocalAudioStream(muted)
        SessionTracker.sendExtra(StringDecoder.decode("aiecjo_umudtv_slm"), result)
        Logger.d(TAG, StringDecoder.decode("auluAVsdu=Mesrttoag elrciomj") + result)

        // Computed before the branch because both outcomes send it.
        val micStatus = if (muted) StringDecoder.decode("off") else StringDecoder.decode("on")

        if (result != 0) {
            Logger.d(TAG, StringDecoder.decode("aulderihnocnRjetd oMRAlaetrmVgmsuEeooa"))
            localPublishing = true
            restartPreview(true)
            val micInfo = roomViewModel!!.roomInfo.value?.let {
                UserManager.findSelfMicInfo(it, null)
            }
            partyViewModel.sendMicOperation(micStatus, micInfo?.micId ?: -1, roomParams?.getLiveId() ?: StringDecoder.decode(""))
        } else {
            EventBus.postSticky(PartyRoomEvent(77840, micStatus))
        }
    }

    override fun createOverlayView(): ViewGroup? = null

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onAppMainEvent(event: AuthError) {
        // Forwarded to the base background handler.
        onBackgroundEvent(event)
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        // Ignored until roomConfig exists; otherwise the base engine handler sees every code
        // before the checks below.
        if (roomConfig == null) return
        onEngineEvent(event)
        val code = event.code
        // 4099 stops the live and 4109 clears remoteAudioMuted; any other code gets nothing beyond
        // onEngineEvent.
        if (code != 4099) {
            if (code == 4109) {
                remoteAudioMuted = false
            }
        } else {
            stopLive()
            Logger.log(TAG, StringDecoder.decode("EAVETO_ELVONER_M"))
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onPartyRoomEvent(event: PartyRoomEvent) {
        // Every party-room code is dropped unless hasAudioOrMic is true, including 77838, which
        // stores the mute-all flag.
        if (!hasAudioOrMic()) return
        val data = event.data
        when (event.code) {
            77825 -> {
                Logger.d(TAG, StringDecoder.decode("aeagiMcrkaonT"))
                val engine = pusher ?: return
                val result = engine.takeMic()
                SessionTracker.sendExtra(StringDecoder.decode("taeimkc_"), result)
                Logger.d(TAG, StringDecoder.decode("aesa ocrek=uiMrtaTlng") + result)

                // Both -1 and -7 are also non-zero, so they restart the preview and then send the
                // "take" report below. Result 0 only posts 77846 true. Any other non-zero result
                // only sends the report.
                if (result == -1 || result == -7) {
                    Logger.d(TAG, StringDecoder.decode("aulrijuToigcMoroetaskVgamdAc Mneaa"))
                    localPublishing = true
                    restartPreview(true)
                }

                if (result != 0) {
                    val micInfo = roomViewModel!!.roomInfo.value?.let {
                        UserManager.findSelfMicInfo(it, null)
                    }
                    partyViewModel.sendMicOperation(StringDecoder.decode("taek"), micInfo?.micId ?: -1, roomParams?.getLiveId() ?: StringDecoder.decode(""))
                }

                if (result == 0) {
                    EventBus.postSticky(PartyRoomEvent(77846, true))
                }
            }

            77826 -> {
                Logger.d(TAG, StringDecoder.decode("avagiMcraeoeL"))
                val engine = pusher ?: return
                val result = engine.leaveMic()
                SessionTracker.sendExtra(StringDecoder.decode("lcevm_aie"), result)
                Logger.d(TAG, StringDecoder.decode("avasa RrluaMovgeeece=tLiciMle") + result)

                // On failure, the seat controller gets the leave report. On success, both the
                // leave status and 77846 false are posted.
                if (result != 0) {
                    val micInfo = roomViewModel!!.roomInfo.value?.let {
                        UserManager.findSelfMicInfo(it, null)
                    }
                    partyViewModel.sendMicOperation(StringDecoder.decode("lvaee"), micInfo?.micId ?: -1, roomParams?.getLiveId() ?: StringDecoder.decode(""))
                } else {
                    EventBus.postSticky(PartyRoomEvent(77840, StringDecoder.decode("lvaee")))
                    EventBus.postSticky(PartyRoomEvent(77846, false))
                }
            }

            77827 -> {
                // The branch ends unless the data is a BoolStringPair.
                val muteData = data as? BoolStringPair ?: return
                Logger.d(TAG, StringDecoder.decode("aetoldtAuulgoRMaAmoiere"))

                val engine = pusher ?: return
                val result = engine.muteAllRemoteAudioStreams(muteData.flag)
                SessionTracker.sendExtra(StringDecoder.decode("m_tmleetuaer_ol"), result)
                Logger.log(TAG, StringDecoder.decode("aetroldtAu=R MAreaolleomiutuseg") + result)

                // On failure, the preview restarts and remoteAudioMuted stays unchanged. On
                // success, sticky 77838 carries the pair, and this handler's 77838 branch stores
                // the flag.
                if (result != 0) {
                    localPublishing = true
                    restartPreview(true)
                } else {
                    EventBus.postSticky(PartyRoomEvent(77838, muteData))
                    // When unmuting all, each valid seat position goes to RemoteAudioMuteHandler.
                    // Every position in pendingPositions is then muted again; exceptions from that
                    // loop are logged, not thrown.
                    if (!muteData.flag) {
                        partyViewModel.forEachValidPosition(roomViewModel!!.roomInfo.value?.micList, RemoteAudioMuteHandler(this))
                        try {
                            for (position in partyViewModel.pendingPositions) {
                                pusher?.muteRemoteAudioStream(position, true)
                            }
                        } catch (e: Exception) {
                            ErrorLog.logError("dic t srrFoo-hrerrquaEcey", StringBuilder(), e, Logger, StringDecoder.decode("xhs-log"))
                        }
                    }
                }
            }

            77828 -> {
                // For seat state, any change type other than "on", including null, means mute; for
                // example "off" gives muted = true. A Boolean is passed straight through, and any
                // other data is ignored.
                if (data is LiveMicState) {
                    val newStatus = data.changeEvent?.changeType
                    val muted = newStatus != "on"
                    muteLocalAudio(muted)
                } else if (data is Boolean) {
                    muteLocalAudio(data)
                }
            }

            77830 -> {
                val micState = data as? LiveMicState
                val changeUid = micState?.changeEvent?.changeUid
                // Toasts only when isSelf is false for the change uid.
                if (!UserManager.isSelf(changeUid)) {
                    ToastHelper.show(AppResources.getString(R.string.j5c))
                }
            }

            77835 -> {
                if (data is LiveMicState) {
                    LogHelper.logValue(
                        StringBuilder().append(StringDecoder.decode("efcaeesam=etttiyvm,_eu_Shosnt re_rdnpru")),
                        remoteAudioMuted,
                        TAG
                    )

                    val micList = data.micList
                    // The per-seat remote unmute is skipped while mute-all is held.
                    partyViewModel.forEachValidPosition(micList) { position ->
                        if (!remoteAudioMuted) {
                            pusher?.muteRemoteAudioStream(position, false)
                        }
                    }

                    val myInfo = roomViewModel!!.roomInfo.value?.findMicUser(UserManager.currentUid(), micList)
                    // Local mic sync runs only when the app is not restricted, the session is not
                    // live-ready, and the room is audio-only. Having no seat, or a sound status
                    // other than "on", mutes; "on" unmutes.
                    if (!AppConfig.isRestricted() && !SessionManager.instance.isLiveReady && isAudioOnly()) {
                        if (myInfo == null) {
                            pusher?.muteLocalAudioStream(true)
                        } else if (myInfo.soundStatus == "on") {
                            pusher?.muteLocalAudioStream(false)
                        } else {
                            pusher?.muteLocalAudioStream(true)
                        }

                        // Re-applied after the per-seat pass above, so a held mute-all outlasts
                        // the seat-list update.
                        if (remoteAudioMuted) {
                            pusher?.muteAllRemoteAudioStreams(true)
                        }
                    }
                }
            }

            77837 -> {
                onRemoteStreamRemoved(event)
            }

            77838 -> {
                if (data is BoolStringPair) {
                    remoteAudioMuted = data.flag
                }
            }

            else -> {}
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onPartyVideoEvent(event: PartyVideoEvent) {
        when (event.code) {
            94208 -> {
                // Video setup is refused during an active video call.
                if (SessionManager.instance.isVideoCallActive()) {
                    Logger.log(TAG, StringDecoder.decode("aeiotap ocag,i arnllorn"))
                    return
                }

                val viewOptions = event.data as? ViewOptions ?: return
                // Both tags use the same setup call; camera_preview also enables local video, or
                // mutes it, to match visible. Other tags are ignored.
                when (viewOptions.tag) {
                    "remote_video" -> {
                        RtcController.VideoRenderHelper.setupVideo(viewOptions, 0, pusher, 2)
                    }
                    "camera_preview" -> {
                        RtcController.VideoRenderHelper.setupVideo(viewOptions, 0, pusher, 2)
                        pusher?.enableLocalVideo(viewOptions.visible)
                        pusher?.muteLocalVideoStream(!viewOptions.visible)
                    }
                }
            }
        }
    }

    @EventHandler(threadMode = ThreadMode.MAIN)
    fun onPushRoomEvent(notification: NotificationCmdSuccess) {
        // Base handling always runs first. Extra work happens only for code 8193 with
        // LiveRoomInfo2 data and isRoomTypeTwo.
        onRoomEvent(notification)
        if (notification.code == 8193) {
            val data = notification.data
            if (data is LiveRoomInfo2) {
                val info = data
                if (info.isRoomTypeTwo) {
                    // Stops the preview and enables audio/video using the room's video flag; in
                    // video rooms, local video starts disabled.
                    pusher?.stopPreview()
                    pusher?.enableAudioVideo(1, info.isVideoRoom)
                    if (info.isVideoRoom) {
                        pusher?.enableLocalVideo(false)
                    }
                }
            }
        }
    }

    override fun initViewModel(anchorView: View) {
        partyViewModel = ViewModelProvider(host).get(MicSeatController::class.java)
        Logger.log(TAG, StringDecoder.decode("inteiiwV"))
    }
}

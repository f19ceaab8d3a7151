/*
 * Drives a live room screen on top of LiveRoomPresenter: it reads the room parameters on bind,
 * builds the video, mic, party video and picture-in-picture controllers when the view is bound,
 * joins the RTC channel when room info arrives, and resets RTC and room state on release. Room
 * info flows through setLiveChannelInfo into joinRtcChannel, which hands it to RtcManager. RTC
 * callbacks then drive the rendering of anchor and PK target video. The first rendered frame
 * measures the enter cost and calls reportRoomStats, which sends one clamped timing event. The
 * flags kicked, pendingAction, joining, lastLiveType and firstEnter are shared between lifecycle
 * callbacks, RTC callbacks and the @Subscribe handlers, which EventBus delivers on the main
 * thread.
 */
package app.live.room2

import log.api.Analytics
import android.media.AudioManager
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.model7.TaggedValueA as PairEvent
import app.event2.AppEventBus
import app.event2.BindEventBus
import StringDecoder.StringDecoder as StringCodec
import com.prirerex.lite.vibe.app.lib_commons.model.UserInfo
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.live.data.RoomAnchorInfo
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.svga.CommonUtils as FollowUtils
import app.live.model2.ResultWrapper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.lifecycle.LifecycleScopes as LifecycleHelper
import live.audit.LiveRoomActions
import app.live.ctrl.ValueBox
import app.live.LiveRoomManager
import logging.ErrorLogger
import observer.ObserverRegistry
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.live.party.PartyVideoListener
import app.live.party.RemoteMuteHandler
import app.live.model2.PkRoomState
import app.live.model2.ResultWrapper as DataEvent
import app.live.model2.LiveMode
import app.live.model2.PkRoomState as PkState
import app.live.rtc.RtcManager
import app.model.data.TimeoutError as CommonRtcEvent
import rtcevent.FirstEnterEvent
import app.model.data.AuthError as RtcValueEvent
import app.pk.cmd.PkAnchorStatusCmd
import app.service.ServiceLocator
import app.calltask.AppConfig
import app.calltask.SessionManager
import app.live.listeners.SessionTracker
import app.analytics4.EventBuilder
import app.user3.UserManager

@BindEventBus
class LiveRoomPresenter2(
        view: View,
        lifecycleOwner: LifecycleOwner
) : LiveRoomPresenter(view, lifecycleOwner) {

    companion object {
        /**
         * Built from a decoded prefix plus the simple class name, and passed as the tag to most
         * ErrorLogger calls here.
         */
        @JvmField
        val TAG = StringCodec.decode("d-q") + LiveRoomPresenter2::class.java.simpleName
    }

    /**
     * Set by event 4109 and cleared by resetRoom. While it is true, onResumed skips all audio and
     * mic handling, and event 4112 skips leaveMic.
     */
    var kicked = false
    /**
     * Set by event 4158 and cleared on every exit from onResumed. It only matters for the next
     * resume in the same room.
     */
    var pendingAction = false

    /**
     * Created in bindView and nulled in onRelease. Every later use goes through ?., so panel work
     * silently does nothing before binding or after release.
     */
    var videoPresenter: LiveRoomPanel? = null
    /**
     * Set true in onRoomInfoUpdated just before the channel join. It is set false by the coroutine
     * in refreshJoinState, by onRemoteUserJoined in audio-only rooms, and by resetRoom.
     */
    val joining = AtomicBoolean(false)
    /**
     * Starts at -1 and is overwritten by onBind when room parameters exist. For example, roomType
     * 2 from onBind followed by an update with modeType 3 clears RtcManager.enterSucceeded and
     * stores 3.
     */
    var lastLiveType = -1

    /**
     * Sent in FirstEnterEvent and then cleared, so only the first counted frame render after
     * construction reports true.
     */
    var firstEnter = true

    override fun onBind() {
        super.onBind()
        // Without room parameters, the channel info, broadcaster flag, lastLiveType and currentUid
        // stay unchanged and only the visit report runs.
        val bundle = roomParams
        if (bundle != null) {
            setLiveChannelInfo(bundle.liveChannelInfo)
            // Applies to whatever currentChannelInfo returns after the call above; if that is
            // null, the anchor uid is dropped.
            currentChannelInfo()?.anchorUid = bundle.getAnchorUidAsInt()
            // True only when anchor info exists and isOwner is true; missing anchor info gives
            // false.
            setBroadcaster(bundle.anchorInfo?.isOwner == true)
            lastLiveType = bundle.roomType
            // Falls back to 0 when the channel info or its anchor uid is null.
            currentUid = bundle.liveChannelInfo?.anchorUidInt ?: 0
        }
        SessionTracker.reportVisit()
    }

    override fun bindView(view: View) {
        super.bindView(view)
        // Clears any render view RtcManager still holds before the new panel attaches.
        RtcManager.removeRenderView()

        videoPresenter = LiveRoomPanel(view, lifecycleOwner, false)
        // The !! is sound because the field was assigned on the line above.
        videoPresenter!!.attach()

        PartyMicController(view, lifecycleOwner).attach()
        PartyVideoListener(view, lifecycleOwner, false).apply {
            // The RemoteMuteHandler wraps this listener and is registered under the lifecycle
            // owner's scope before the listener attaches.
            ObserverRegistry.register(LifecycleHelper.scopeOf(lifecycleOwner), RemoteMuteHandler(this))
            attach()
        }
        // Built on rootView rather than the view passed in.
        PipLiveController(rootView, lifecycleOwner).attach()
    }

    override fun onRelease() {
        super.onRelease()
        // Passing true resets the RTC engine only if LiveRoomManager is disabled or the room is
        // not audio-only, and it leaves the render container's children in place.
        resetRoom(true)
        // Nulled after resetRoom, because resetRoom still calls into the panel.
        videoPresenter = null
        ErrorLogger.log(TAG, StringCodec.decode("oyla veatlaeDiosd nr rtec"))
    }

    override fun onResumed() {
        super.onResumed()
        // The first resume and a kicked user get no audio routing or mic handling, but
        // pendingAction is still cleared.
        if (kicked || firstResume) {
            pendingAction = false
            return
        }
        RtcManager.muteLocalAudioStream(false)
        val audioManager = host.getSystemService(StringCodec.decode("aidou")) as AudioManager
        // Routes are checked in this order: speakerphone, then Bluetooth SCO or A2DP, then wired
        // headset. The speakerphone is turned on only when none of them is active, so an existing
        // headset or Bluetooth route is kept.
        if (audioManager.isSpeakerphoneOn) {
            ErrorLogger.log(TAG, StringCodec.decode("AUKUEP_AIEORTEHPSENORO_D"))
        } else if (audioManager.isBluetoothScoOn || audioManager.isBluetoothA2dpOn) {
            ErrorLogger.log(TAG, StringCodec.decode("AUSO_ATREH_ETUETDOULBOIEHDTO"))
        } else if (audioManager.isWiredHeadsetOn) {
            ErrorLogger.log(TAG, StringCodec.decode("AUSRDOT_OUAEEIETDH_"))
        } else {
            ErrorLogger.log(TAG, StringCodec.decode("AUI_ROPOEETIDR_CEEUA"))
            RtcManager.setEnableSpeakerphone(true)
        }

        val roomID = currentChannelInfo()?.roomId
        // Requires a non-empty room id, so two null ids never count as the same room.
        val isSameId = RtcManager.currentRoomId == roomID && !roomID.isNullOrEmpty()
        ErrorLogger.log(TAG, StringCodec.decode("rJonam=dohio es") + isSameId + ',' + roomID +
                StringCodec.decode(",omLAeehcrvsIan=") + isAnchor())

        // The whole block is skipped when there is no channel info or no anchor uid.
        currentChannelInfo()?.anchorUidInt?.let {
            if (isSameId) {
                // In the same room, when both this presenter and UserManager see the user as
                // anchor, the anchor's speaker state is reported off, the mic is released, and the
                // method returns early.
                if (isAnchor() && UserManager.isAnchor()) {
                    ErrorLogger.log(TAG, StringCodec.decode("hEmnnrRdooaeetlRe"))
                    reportSpeakerState(it, false)
                    leaveMic()
                    pendingAction = false
                    return
                }
                // The report is held back only when event 4158 arrived, chat or mic is enabled,
                // the mode is not PK, and no PK is live; every other same-room case reports.
                if (pendingAction && (isChatEnabled() || isMicEnabled()) && liveType != LiveMode.PK_LIVE && !live) {
                    ErrorLogger.log(TAG, StringCodec.decode("o Rnmeernugisoe"))
                } else {
                    reportSpeakerState(it, false)
                }
            } else {
                ErrorLogger.log(TAG, StringCodec.decode("hEmnnrRdooaeetlRe"))
                reportSpeakerState(it, false)
                leaveMic()
            }
        }
        pendingAction = false
    }

    override fun onRoomInfoUpdated(data: LiveRoomInfo) {
        // Replaces the channel info with a fresh object built from the room info. The user's own
        // uid comes from UserManager, and a missing anchor gives anchorUid 0.
        setLiveChannelInfo(LiveChannelInfo().apply {
            liveId = data.liveId
            roomId = data.roomId
            token = data.token
            uid = UserManager.uidAsInt
            roomType = data.modeType

            val currentAnchor = data.anchorInfo
            anchorUid = currentAnchor?.anchorUid?.toInt() ?: 0
        })
        SessionTracker.entrySource = StringCodec.decode("avieo_aglr")

        // The broadcaster flag here follows the anchor's busy status, not ownership as it does in
        // onBind.
        setBroadcaster(data.anchorInfo?.isBusyStatus == true)
        videoPresenter?.setRemoteVideoRender(false)

        currentUid = data.anchorInfo?.anchorUid?.toInt() ?: 0
        ErrorLogger.log(TAG, StringCodec.decode("uoheIeRnngmsCno oo=dfra") + data.roomId +
                StringCodec.decode(",tieUn=crmrodunAChr") + currentUid)

        findViewsAndReset()

        // Must be set before the join and the refreshJoinState call below, because
        // refreshJoinState only clears state while this flag is true.
        joining.set(true)

        // A changed mode type clears RtcManager.enterSucceeded and records the new type.
        if (lastLiveType != data.modeType) {
            RtcManager.enterSucceeded.set(false)
            lastLiveType = data.modeType
            ErrorLogger.log(TAG, StringCodec.decode("redp cmghyt nooa e") + data.modeType)
        }

        joinRtcChannel(StringCodec.decode("einea_tpr"))

        ErrorLogger.log(TAG, StringCodec.decode("mrsahA=eIceLnvo") + isAnchor() +
                StringCodec.decode(",rcAsno=khiP") + live)
        val isAudio = isAnchor()
        // For an anchor with no live PK, this dispatches 4122 and posts local audio muted;
        // otherwise the join state is re-evaluated.
        if (isAudio && !live) {
            setBroadcaster(true)
            ErrorLogger.log(TAG, StringCodec.decode("hcSdBsournynltaaAsueth"))
            AppEventBus.dispatch(ValueBox(4122, null))
            onLocalAudioMuted(true)
        } else {
            refreshJoinState()
        }

        // 视频内容展示类型
        val enabled = when {
            // Video is enabled for game-rank-top, isRoomType1 or video-mode rooms, and disabled
            // for all others.
            data.gameRankTop || data.isRoomType1 -> true
            data.isVideoModeRoom -> true
            else -> false
        }

        ErrorLogger.log(TAG, StringCodec.decode("edebali=oVne") + enabled)
        RtcManager.setVideoEnable(enabled)
        RtcManager.setClientRole(2)

        // 当前是否正在互动连线
        val isPk = live
        // A target id of 0 means nothing is done with the panel. A non-zero target is rendered
        // when a PK is live; otherwise its render is stopped and its audio and video are muted.
        val targetId = data.pkAnchorId

        videoPresenter?.let {
            if (targetId != 0) {
                if (isPk) {
                    it.setVideoRenderState(targetId)
                } else {
                    it.setRemoteVideoRender(false)
                    RtcManager.muteAudioAndVideo(targetId, true)
                }
            }
        }

        // Becomes null when there is no panel.
        remoteViewGroup = videoPresenter?.anchorView
        ErrorLogger.d(StringCodec.decode("dolgtgna-i"), StringCodec.decode("BSglCoarnssetttnLn CiounmeiirelartosMavtorereeHC"))
    }

    override fun onRetryExhausted() {
        // The report sends only if it has not been reported yet and enterCost is positive.
        reportRoomStats()
    }

    override fun onLocalAudioMuted(isMuted: Boolean) {
        // Posts code 4114 with the mute flag as data.
        AppEventBus.post(ValueBox(
                4114, isMuted
        ))
    }

    /**
     * 切换到主播视频
     */
    fun switchToAnchor(uid: Int) {
        // Stops the panel's remote render before the anchor is drawn into the main container, then
        // announces the uid with code 8203.
        videoPresenter?.setRemoteVideoRender(false)
        renderAnchorVideo()
        AppEventBus.post(ValueBox(8203, uid))
        ErrorLogger.log(TAG, StringCodec.decode("tAVdeiri\uff0cteuod=dom uniuAyd") + uid)
    }

    // 渲染主播数据视图
    fun renderAnchorVideo() {
        ErrorLogger.log(TAG, StringCodec.decode("rnoShi=eeecnrdlgnAr") + renderContainer())
        // Does nothing without a render container.
        renderContainer()?.let {
            // In picture-in-picture mode, code 4148 is posted instead of binding the view; this
            // class's own 4148 handler only logs.
            if (PipHelper.isInPipMode(host)) {
                ErrorLogger.log(TAG, StringCodec.decode("rnooShdgpdcenn imiAer reple"))
                AppEventBus.post(ValueBox(4148, null))
            } else {
                // Binds currentUid's remote video to the container; the returned result is only
                // logged.
                val result = RtcManager.setRemoteVideoRender(currentUid, it, false)
                ErrorLogger.log(TAG, StringCodec.decode("rdri oodRVeenmeete") + result)
            }
        }
    }

    fun reportRoomStats() {
        val prefix = StringCodec.decode("rlsu=SoeuPtlcpecrs")
        val reported = statsReported
        ErrorLogger.d(StringCodec.decode("dolgtgna-i"), StringCodec.decode("BSglHtarngpstttSLn rioaemeciselcruosMavoesereeRC"))
        ErrorLogger.d(TAG, prefix + reported + "," + SessionTracker.enterCost)
        val reportedNow = statsReported
        ErrorLogger.d(StringCodec.decode("dolgtgna-i"), StringCodec.decode("BSglHtarngpstttSLn rioaemeciselcruosMavoesereeRC"))
        // Sends nothing unless the report is still pending and enterCost is positive.
        if (!reportedNow && SessionTracker.enterCost > 0L) {
            if (SessionTracker.playStartTime <= 0L) {
                // An unset play start falls back to the enter time.
                SessionTracker.playStartTime = SessionTracker.enterTime
            }
            SessionTracker.playCost = System.currentTimeMillis() - SessionTracker.playStartTime
            ErrorLogger.log(SessionTracker.TAG, StringCodec.decode("ra prelnPteeeTtrym=rioe") + SessionTracker.joinCost +
                    StringCodec.decode(",rnree=d") + SessionTracker.enterCost +
                    StringCodec.decode("\uff0culp=l") + SessionTracker.playCost)
            // 时长限制在 0..10000 ms
            if (SessionTracker.enterCost > 10000L) {
                SessionTracker.enterCost = 10000L
            }
            if (SessionTracker.playCost > 10000L) {
                SessionTracker.playCost = 10000L
            }
            if (SessionTracker.enterCost < 0L) {
                SessionTracker.enterCost = 0L
            }
            if (SessionTracker.playCost < 0L) {
                SessionTracker.playCost = 0L
            }
            val builder = EventBuilder(StringCodec.decode("lmieorvo_"))
            builder.put(StringCodec.decode("tyep"), StringCodec.decode("pi_rteyamel"))
            builder.put(StringCodec.decode("pa_uoinlrultd"), SessionTracker.playCost)
            builder.put(StringCodec.decode("runt_dnoerareid"), SessionTracker.enterCost)
            builder.put(StringCodec.decode("ereoad_uitntrn"), SessionTracker.joinCost)
            builder.put(StringCodec.decode("aiudcron_h"), SessionTracker.hostId)
            builder.put(StringCodec.decode("room_id"), SessionTracker.roomId)
            builder.put(StringCodec.decode("live_id"), SessionTracker.liveId)
            builder.put(StringCodec.decode("leieytvp_"), SessionTracker.entrySource)
            builder.put(StringCodec.decode("reomytop_"), SessionTracker.roomKind)
            builder.put(StringCodec.decode("meoeytdp_"), SessionTracker.mediaType)
            builder.put(StringCodec.decode("aatgcron_h"), SessionTracker.tagInfo)
            // A null extra is replaced by a decoded fallback value.
            builder.put(StringCodec.decode("etx"), SessionTracker.extra ?: StringCodec.decode(""))
            Analytics.report(builder, false, 3)
            // Marks the room as entered only after the event is sent.
            setInRoom(true)
        }
    }

    override fun onFirstFrameRendered() {
        // Runs for every frame-render callback, before the cost check below.
        refreshJoinState()
        ErrorLogger.log(TAG, StringCodec.decode("oeenorsdiirFm,aVeoeRtmtF") + this)
        // Only viewers of non-audio-only rooms are timed. For example, enterTime 1500 ms ago gives
        // enterCost 1500, and the report then goes out. A cost clamped to 0 makes reportRoomStats
        // skip sending.
        if (!isAnchor() && !isAudioOnly()) {
            SessionTracker.enterCost = System.currentTimeMillis() - SessionTracker.enterTime
            if (SessionTracker.enterCost < 0L) {
                SessionTracker.enterCost = 0L
            }
            reportRoomStats()
            setRoomState(true)
            AppEventBus.dispatch(FirstEnterEvent(firstEnter))
            firstEnter = false
        }
    }

    override fun isInFragment() = false

    override fun isAnchorRoom(): Boolean {
        if (isAudioOnly()) {
            // Audio-only rooms return true when picture-in-picture cannot be entered with
            // pipConfig() or floating has not started.
            return !PipHelper.canEnterPip(host, pipConfig()) || !PipLiveController.floatingStarted
        }
        ErrorLogger.d(TAG, StringCodec.decode("iemAR aeooselllrs"))
        // Only these two room keys count as an instant join.
        val isInstantJoin = roomKey == "from_im_chat" || roomKey == "from_user_info"
        // The instant-join path applies only in picture-in-picture mode or after
        // picture-in-picture was requested.
        val shouldJoin = if (PipHelper.isInPipMode(host) || PipLiveController.pipRequested) {
            isInstantJoin
        } else false
        if (shouldJoin) {
            val manager = ServiceLocator.get(LiveRoomActions::class.java)
            // Returns true at once if LiveRoomActions is not joining; otherwise local audio is
            // muted and the checks below decide.
            if (!manager.isJoining()) {
                return true
            }
            RtcManager.muteLocalAudioStream(true)
        }

        // RTC 已在其他房间时不复用
        val rtcInfo = RtcManager.channelInfo
        // A channel already held by RtcManager for a different room id gives false.
        if (rtcInfo != null && rtcInfo.roomId != currentChannelInfo()?.roomId) {
            return false
        }
        // Otherwise the result is true only for room keys other than the two instant-join ones.
        return !isInstantJoin
    }

    fun refreshJoinState() {
        val isAudience = isChatEnabled() && LiveRoomPresenter.touchListener.get()
        val isBroadcaster = isMicEnabled() && LiveRoomPresenter.touchListener.get()
        val isAudioAndJoined = isAudioOnly() && RtcManager.joined

        val isJoining = joining.get()

        ErrorLogger.d(TAG, StringCodec.decode("emo=tRrnoe") + isJoining + StringCodec.decode(",EVrnedoesiti=") + isAudience)
        ErrorLogger.d(TAG, StringCodec.decode("emo=tRrnoe") + isJoining + StringCodec.decode(",o=osneGreimEmatR") + isBroadcaster)
        ErrorLogger.d(TAG, StringCodec.decode("emo=tRrnoe") + isJoining + StringCodec.decode(",EArnidoesitu=") + isAudioAndJoined)

        // Clears state only while a join is marked in progress and at least one of the three
        // conditions holds.
        if (isJoining && (isAudience || isBroadcaster || isAudioAndJoined)) {
            // The clearing runs in a coroutine launched on Main in the room view model's scope, so
            // joining is still true when this method returns.
            roomViewModel.viewModelScope.launch(Dispatchers.Main) {
                RtcManager.joined = false
                setInRoom(false)
                setRoomState(false)
                joining.set(false)
                setLiveChannelInfo(null)
            }
        }
    }

    fun resetRoom(isAudioOnly: Boolean) {
        // The RTC reset is skipped only when the argument is true, LiveRoomManager is enabled, and
        // the room is audio-only.
        if (!isAudioOnly || !LiveRoomManager.enabled || !isAudioOnly()) {
            RtcManager.rtcReset()
        }
        joining.set(false)
        setLiveChannelInfo(null)
        kicked = false
        // Clears the shared touchListener flag that refreshJoinState requires for its audience and
        // broadcaster checks.
        LiveRoomPresenter.touchListener.set(false)

        setInRoom(false)
        setRoomState(false)

        if (!isAudioOnly) {
            // Container children are removed only for a full reset, called with false.
            renderContainer()?.removeAllViews()
        }
        videoPresenter?.setRemoteVideoRender(false)
    }

    fun joinRtcChannel(rtcRole: String) {
        val channelInfo = currentChannelInfo()
        val localVideoOn = isLocalVideoOn()
        RtcManager.channelInfo = channelInfo
        // The mic mute-on-join flag mirrors whether local video is on.
        RtcManager.muteMicOnJoin = localVideoOn
        val container = renderContainer()
        // Cleared before rtcEnterRoom so the check below reflects only this call.
        RtcManager.enterSucceeded.set(false)
        RtcManager.rtcEnterRoom(rtcRole, container)

        // If the enter has already succeeded when rtcEnterRoom returns, no room state is cleared
        // and no timeout is scheduled.
        if (RtcManager.enterSucceeded.get()) {
            return
        }
        setInRoom(false)
        setRoomState(false)
        if (isMicEnabled() || isChatEnabled()) {
            ErrorLogger.e(LiveRoomPresenter.BASE_TAG, StringCodec.decode("caryeeecedhDr knl"))
            // 进频道未成功时，10s 后执行超时任务
            mainHandler.removeCallbacks(joinTimeoutTask)
            mainHandler.postDelayed(joinTimeoutTask, 10 * 1000L)
        }
        ErrorLogger.d(StringCodec.decode("dolgtgna-i"), StringCodec.decode("BSglkearesmleencvtle ieLrrDoiaytChcnao"))
        ErrorLogger.log(TAG, StringCodec.decode("sroTteorryo aotmgmta=eAnrfEpR") + rtcRole)
    }

    /**
     * 收到PK状态变更通知
     */
    override fun onStateChanged(state: PkState) {
        val isPkStart = state.isPkLive()
        // When the PK ends, video switches back to the anchor, using titleText as the uid; a null
        // title gives 0.
        if (!isPkStart) {
            ErrorLogger.log(TAG, StringCodec.decode("oR onosacmehA=oLmrMeItShcviedwno") + isAnchor())
            switchToAnchor(roomViewModel.titleText.value?.toInt() ?: 0)
        }

        // Uses the same target rules as onRoomInfoUpdated: 0 means no action, a live PK renders
        // the target, and otherwise the target is stopped and muted.
        val videoUid = state.getTargetUid()
        videoPresenter?.let {
            if (videoUid != 0) {
                if (isPkStart) {
                    it.setVideoRenderState(videoUid)
                } else {
                    it.setRemoteVideoRender(false)
                    RtcManager.muteAudioAndVideo(videoUid, true)
                }
            }
        }

        remoteViewGroup = videoPresenter?.anchorView
        ErrorLogger.d(
            StringCodec.decode("dolgtgna-i"),
            StringCodec.decode("BSglCoarnssetttnLn CiounmeiirelartosMavtorereeHC")
        )
    }

    override fun onMessage(code: Int, message: String?) {
        // 错误码 5007 不上报
        if (code == 5007) return
        ErrorLogger.e(
            TAG, StringCodec.decode("rr=rpC oedetroroe") + code +
                    StringCodec.decode(",gs=rroeMr") + message
        )
        val builder = EventBuilder(StringCodec.decode("avdeoalrelg_f_aii"))
        builder.put(StringCodec.decode("tyep"), StringCodec.decode("lmieorvo_"))
        builder.put(StringCodec.decode("edoer_rrco"), code.toString())
        builder.put(StringCodec.decode("egrom_rsr"), message)
        //基础信息
        builder.put(StringCodec.decode("aiudcron_h"), SessionTracker.hostId)
        builder.put(StringCodec.decode("live_id"), SessionTracker.liveId)
        builder.put(StringCodec.decode("meoeytdp_"), SessionTracker.mediaType)
        builder.put(StringCodec.decode("ip_ks"), live)
        // The room type is sent as a string, with -1 when there are no room parameters.
        builder.put(StringCodec.decode("reomytop_"), (roomParams?.roomType ?: -1).toString())

        Analytics.report(builder, false, 3)
    }

    override fun onRemoteUserJoined(uid: Int) {
        super.onRemoteUserJoined(uid)
        val userStr = StringCodec.decode("oadh=noueCnn Jnlii") + uid +
                StringCodec.decode(" iSfls=e") + (uid.toString() == UserManager.getUid())
        ErrorLogger.log(
            TAG, userStr
        )

        // In audio-only rooms, any remote join clears the join and room state in the same way as
        // refreshJoinState, but without its conditions.
        if (isAudioOnly()) {
            roomViewModel.viewModelScope.launch(Dispatchers.Main) {
                RtcManager.joined = false
                setInRoom(false)
                setRoomState(false)
                joining.set(false)
                setLiveChannelInfo(null)
            }
        }
    }

    override fun onRemoteUserOnline(uid: Int) {
        super.onRemoteUserOnline(uid)
        ErrorLogger.log(
            TAG, StringCodec.decode("oi=nU Jsdinrdeeuo") + uid + StringCodec.decode(",MRned=wmoooo") + liveType +
                StringCodec.decode(",rcAsno=khiP") + live
        )

        val hostUid = currentChannelInfo()?.anchorUidInt
        ErrorLogger.log(TAG, StringCodec.decode("oihUdiorJUenc renn=daso") + hostUid)

        // In PK mode or a live PK, the user whose uid equals the room number is rendered and
        // becomes remoteViewGroup; the rest of the method is skipped.
        if (liveType == LiveMode.PK_LIVE || live) {
            if (uid == roomViewModel.getRoomNumber()) {
                videoPresenter?.setVideoRenderState(uid)
                remoteViewGroup = videoPresenter?.anchorView
                ErrorLogger.d(
                    StringCodec.decode("dolgtgna-i"),
                    StringCodec.decode("BSglCoarnssetttnLn CiounmeiirelartosMavtorereeHC")
                )
                return
            }
        }
        if (isAudioOnly()) {
            return
        }
        if (isChatEnabled() || isMicEnabled()) {
            // With chat or mic enabled, only the channel's anchor uid or the room parameters'
            // anchor uid continue. For example, an anchor of 100 and a uid of 200 returns here.
            if (hostUid != uid && uid != roomParams?.getAnchorUidAsInt()) {
                return
            }
            reportSpeakerState(uid, false)
            ErrorLogger.log(
                    TAG, StringCodec.decode("sroedrrdtAo=tRuh neerceeVuCndiuipn") + uid +
                    StringCodec.decode(",hst=i") + this
            )
        }
    }

    override fun onRemoteAudioMuted(uid: Int, isMuted: Boolean) {
        // Only acts when beauty is enabled, and does nothing while any session is active.
        if (isBeautyEnabled()) {
            if (SessionManager.instance.isAnyActive()) {
                ErrorLogger.log(TAG, StringCodec.decode("cdaitlolh enn  lgndoa"))
                return
            }
            // Applies the audio mute flag to that user's remote video stream, then posts code
            // 94209 with the (uid, isMuted) pair.
            RtcManager.muteRemoteVideoStream(uid, isMuted)
            AppEventBus.post(PairEvent(
                    94209,
                    Pair(uid, isMuted)
            ))
        }
    }

    override fun onRemoteVideoReady(uid: Int) {
        // Null when there is no panel, which never matches true below.
        val isShow = videoPresenter?.let { it.videoContainer?.isShown == true }
        ErrorLogger.log(
                TAG, StringCodec.decode("ofdf=isunOrl Uneei") + uid +
                StringCodec.decode(",p=k") + live + StringCodec.decode(",etsDkrinVonliiLbosealbCn=eiui") + isShow +
                StringCodec.decode(",omLAeehcrvsIan=") + isAnchor()
        )
        if (uid == 0) {
            return
        }
        // 主播小窗有视频
        if (isShow == true && uid == roomViewModel.getRoomNumber() && !live) {
            switchToAnchor(uid)
        }
        if (isChatEnabled() || isMicEnabled()) {
            val hostUid = roomViewModel.titleText.value?.toInt() ?: 0
            // With chat or mic enabled, a viewer whose host's video becomes ready posts local
            // audio muted.
            if (uid == hostUid && !isAnchor()) {
                onLocalAudioMuted(true)
            }
        }
    }

    override fun setVideoRenderState(targetUid: Int) {
        // The base class handles the state first, then the panel renders the same uid.
        super.setVideoRenderState(targetUid)
        videoPresenter?.setVideoRenderState(targetUid)
    }

    override fun pageKey(): String {
        // Returns the same decoded value that reportRoomStats uses as its event name and onMessage
        // uses as its type field.
        return StringCodec.decode("lmieorvo_")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonRtcEvent(event: CommonRtcEvent) {
        // Forwards every such event unchanged to the base class's onRoomEvent.
        onRoomEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: ValueBox) {
        val code = event.code
        val data = event.data
        // Codes not listed here are ignored.
        when (code) {
            // Leaves the room, then sets the broadcaster flag and clears the in-room state.
            4099 -> {
                leaveRoom()
                setBroadcaster(true)
                setInRoom(false)
            }

            // Same flag changes as 4099, but without leaving the room.
            4124 -> {
                setBroadcaster(true)
                setInRoom(false)
            }

            4134 -> {
                // Events whose data is not a PkAnchorStatusCmd (the anchor status change) are ignored.
                val roomData = data as? PkAnchorStatusCmd ?: return
                val isCurrentRoom =
                        roomData.getAnchorUid() == currentChannelInfo()?.anchorUidInt.toString()
                ErrorLogger.log(TAG, StringCodec.decode("icmsro=anAShe") + isCurrentRoom)
                if (!isCurrentRoom) {
                    return
                }
                when {
                    // An ongoing status sets the broadcaster flag and clears the in-room state; a
                    // finished status clears the flag; any other status does nothing.
                    roomData.isOngoing() -> {
                        ErrorLogger.log(
                                TAG, StringCodec.decode("aenanvlelohhchonmaeleCIctLlr n,vrcAea o sa")
                        )
                        setBroadcaster(true)
                        setInRoom(false)
                    }

                    roomData.isFinished() -> {
                        setBroadcaster(false)
                        ErrorLogger.log(
                                TAG,
                                StringCodec.decode("aa hf,kl cmbolan orrcc") + kicked
                        )
                    }
                }
            }

            4153 -> {
                // The data is cast directly to Boolean, with no type check.
                RtcManager.muteAllRemoteAudioStreams(data as Boolean)
            }

            4158 -> {
                ErrorLogger.d(TAG, StringCodec.decode("retinvri oe emp opl"))
                // Read by the next onResumed in the same room.
                pendingAction = true
            }

            4129 -> {
                ErrorLogger.log(TAG, StringCodec.decode("cieiena_rr_tvneedghocnnera_l"))
                findViewsAndReset()
                renderAnchorVideo()
            }

            4130 -> {
                ErrorLogger.log(TAG, StringCodec.decode("E_TETOE_RRNVRE_TE_MORNC"))
                RtcManager.enterSucceeded.set(false)
                // Clears the success flag and re-enters the channel with a different role string.
                joinRtcChannel(StringCodec.decode("reeet_rn"))
            }

            4147 -> {
                ErrorLogger.d(TAG, StringCodec.decode("pne prere it"))
            }

            4148 -> {
                if (PipHelper.isInPipMode(host)) {
                    ErrorLogger.d(TAG, StringCodec.decode("fdm ph iepesev doori"))
                }
            }

            4112 -> {
                ErrorLogger.log(TAG, StringCodec.decode("ao ohcchtjmr nao roin"))
                // The mic is released only when the user is the anchor and has not been kicked;
                // the broadcaster flag is cleared in every case.
                if (isAnchor() && !kicked) {
                    leaveMic()
                }
                setBroadcaster(false)
            }

            4109 -> {
                ErrorLogger.log(TAG, StringCodec.decode("aineod l vnhcer."))
                // Set before anything else, so onResumed ignores resumes from now until resetRoom.
                kicked = true
                // The room is left only when the app is not live-ready and no session is active;
                // the RTC reset and render stop below always run.
                if (!AppConfig.isLiveReady()) {
                    if (!SessionManager.instance.isAnyActive) {
                        leaveRoom()
                    } else {
                        ErrorLogger.log(TAG, StringCodec.decode("aiigvChnn iecslolln .drae"))
                    }
                } else {
                    ErrorLogger.log(TAG, StringCodec.decode("aiigvChnn iecslolln .drae"))
                }
                RtcManager.rtcReset()
                videoPresenter?.setRemoteVideoRender(false)
            }

            4121 -> {
                ErrorLogger.log(TAG, StringCodec.decode("uNINes_OlnEFelOAaTHnO  Ce_rERhaN_GCVEvMe"))
                leaveRoom()
                // Passing false makes this a full reset, which also empties the render container,
                // before switching to the new user's channel.
                resetRoom(false)
                // Without a DataEvent carrying UserInfo, no new channel is set and currentUid
                // keeps its value.
                if (data is DataEvent && data.data is UserInfo) {
                    setLiveChannelInfo(null)
                    val userInfo = data.data as UserInfo
                    val oldInfo = userInfo.liveChannelInfo
                    // Becomes the new user's uid when that user has channel info, and 0 otherwise.
                    currentUid = oldInfo?.let { userInfo.uidInt } ?: 0
                    if (oldInfo != null) {
                        setLiveChannelInfo(LiveChannelInfo().apply {
                            liveId = oldInfo.liveId
                            roomId = oldInfo.roomId
                            token = oldInfo.token
                            roomType = oldInfo.roomType
                            realAnchorUid = oldInfo.realAnchorUid

                            uid = UserManager.uidAsInt
                            anchorUid = userInfo.uidInt
                        })
                        // Also writes the new anchor uid back into the user's own channel info
                        // object, which is then stored in the room parameters below.
                        oldInfo.anchorUid = userInfo.uidInt
                        roomParams?.let { params ->
                            params.roomType = oldInfo.roomType
                            params.anchorUid = userInfo.uid
                            params.liveId = oldInfo.liveId
                            params.anchorInfo = RoomAnchorInfo(
                                    userInfo.uid,
                                    userInfo.nickName,
                                    userInfo.avatarUrl,
                                    FollowUtils.isArrow(userInfo.followStatus),
                                    userInfo.userStatus,
                                    userInfo.levelV2,
                                    userInfo.userType,
                                    avatarFrame = userInfo.avatarFrame,
                            )
                            params.liveChannelInfo = oldInfo
                        }
                        ErrorLogger.log(
                                TAG, StringCodec.decode("oldUid=") + roomParams?.getUids() +
                                StringCodec.decode(",nwdie=U") + currentUid
                        )
                        // Party rooms drop the current videoContainer.
                        if (oldInfo.isPartyRoom) {
                            videoContainer = null
                            ErrorLogger.d(
                                    StringCodec.decode("dolgtgna-i"),
                                    StringCodec.decode("BSglLCrto PivCsaaaleemroirlLoneMeestrytinaenvinte")
                            )
                        }
                        ErrorLogger.log(TAG, StringCodec.decode("ltovtosaaRnigef EAmorer"))
                    }
                }
                // Runs for every 4121 event, whether or not a new channel was set.
                SessionTracker.reportVisit()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: RtcValueEvent) {
        when (event.code) {
            16385 -> {
                // The data is cast directly to Boolean.
                val isOn = event.data as Boolean
                ErrorLogger.log(TAG, StringCodec.decode("ETANK ODREHETEGVNC__NW") + isOn)
                // Starts a session only when the value is on, RTC is not joined, and the presenter
                // is resumed or the user is not the anchor; it then reports a room exit for the
                // room number.
                if (isOn && !RtcManager.joined && (resumed || !isAnchor())) {
                    startSession()
                    ErrorLogger.log(TAG, StringCodec.decode("nrisrjirn=r  mtkoeeooP_ ytRo") + live)
                    val reason = StringCodec.decode("nre_rrtoe")
                    reportRoomExit(roomViewModel.getRoomNumber(), reason)
                }
            }
        }
    }
}

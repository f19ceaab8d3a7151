/*
 * Manages a live room's RTC session for the anchor's channel and renders the anchor's remote video
 * into videoContainer. onResumed decides whether to join now, after a delay or not at all.
 * joinRoom2 then either configures a broadcaster, or for a viewer reuses the current channel or
 * enters a new one. RTC callbacks (anchor joined, remote user online or removed, remote video
 * ready) update remoteVideoRendered, rejoinPending and the paused state. rtcCallback is registered
 * just before entering a channel and removed on pause and release, and main-thread EventBus events
 * can leave the room or post another join.
 */
package app.selnorel

import android.text.TextUtils
import app.home.live.room.ui.LiveRoomActivity
import app.core4.ActivityTracker
import app.core4.Logger
import app.util8.AppUtils
import app.calltask.SessionManager
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import app.annotations.RoomComponent
import StringDecoder.StringDecoder as StringCodec
import app.text.LogChain as BoolLogHelper
import org.greenrobot.eventbus.Subscribe
import app.text.LogChain as FlagAppender
import app.text.LogChain as IntLogHelper
import app.logging.LogFormat as IntPrinter
import liveevents.LiveRoomEvent
import app.live.room2.LiveRoomFragment
import app.live.LiveRoomManager
import app.live.room2.PipPermissionUtil
import app.live.room2.PipLiveController
import live.audit.LiveRoomService
import org.greenrobot.eventbus.ThreadMode
import app.live.LiveRoomManager as RoomWindowManager
import app.live.rtc.RtcManager
import app.model.data.TimeoutError as CommonRtcEvent
import app.service.ServiceLocator
import app.logging.TagHelper
import app.dialog.internal.ViewUtils

/**
 * Live room controller that joins the anchor's RTC channel and renders the anchor's remote video.
 */
@RoomComponent
class RoomAudioController protected constructor() : LiveRoomManager(null, null) {

    /**
     * Stamped in onResumed, and read by joinRoom2's same-room path. logSkippedRejoin runs there
     * only if at least 3000 ms have passed since the resume: resumed at 10000 and joined at 12500
     * gives 2500, so it is skipped.
     */
    @JvmField
    var joinTimeMillis: Long = 0

    /**
     * Guards renderAnchorVideo so the anchor's view is bound once. It becomes true only when
     * setRemoteVideoRender returns 0, and is cleared at the start of joinRoom2 and when a remote
     * user is removed.
     */
    @JvmField
    var remoteVideoRendered = false

    /**
     * Set true when a new channel is entered. Cleared on a same-room render, on onAnchorJoined, on
     * onRemoteUserRemoved, and when the anchor uid comes online.
     */
    @JvmField
    var rejoinPending = false

    // Posted to the handler to enter the room later
    private val joinRunnable = Runnable { joinRoom2() }

    /**
     * The shared RtcManager room id and pendingLeave are cleared only when isAnchorRoom reports no
     * join in progress and no initialized PiP controller. The callback is removed in every case.
     */
    override fun onRelease() {
        super.onRelease()
        if (isAnchorRoom()) {
            RtcManager.currentRoomId = StringCodec.decode("")
            RtcManager.pendingLeave = false
        }
        RtcManager.removeCallBack(rtcCallback)
    }

    /**
     * The resume time is recorded before any early return, so the 3000 ms check in joinRoom2
     * always measures from this resume. If the room is not ready, or a floating window is
     * available, the method only logs and no join happens.
     */
    override fun onResumed() {
        super.onResumed()
        joinTimeMillis = System.currentTimeMillis()
        refreshSpeakerState()
        if (!isRoomReady()) {
            Logger.d(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("ftl,at oeo aongvialr"))
            return
        }
        if (!PipPermissionUtil.isFloatingWindowAvailable()) {
            anchorInfo
            // If no LiveRoomActivity is found, or the result is some other type, the join runs
            // immediately.
            val activity = ActivityTracker.findActivityOfClass(LiveRoomActivity::class.java)
            if (activity is LiveRoomActivity) {
                // Room types 0 and 1 enter after a delay, any other type enters right away
                if (activity.roomParams.roomType != 0 && activity.roomParams.roomType != 1) {
                    joinRoom2()
                    return
                }
                // The delayed join is cancelled in onPaused, so a pause within the 1000 ms
                // prevents it.
                handler.postDelayed(joinRunnable, 1000L)
            } else {
                joinRoom2()
            }
            return
        }
        Logger.d(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("hvi sp wepai"))
    }

    override fun onRoomInfoUpdated(info: LiveRoomInfo?) {}

    /**
     * Removing the callback and the pending joinRunnable ensures no RTC callbacks or delayed joins
     * reach this controller while paused.
     */
    override fun onPaused() {
        super.onPaused()
        setPaused(false)
        RtcManager.removeCallBack(rtcCallback)
        handler.removeCallbacks(joinRunnable)
    }

    /**
     * The cover stays shown until onRemoteVideoReady hides it again.
     */
    override fun onRetryExhausted() {
        ViewUtils.setVisibleOrGone(coverView, true)
    }

    /** 核心入房逻辑 */
    fun joinRoom2() {
        // Clearing the flag lets renderAnchorVideo bind the view again for this join.
        setPaused(false)
        remoteVideoRendered = false
        val info = anchorInfo
        if (info != null) {
            // The current channel is left only when it belongs to another room and no session is
            // active. Otherwise the existing channel is kept.
            if (RtcManager.currentRoomId != info.roomId && !SessionManager.Holder.getInstance()
                    .isAnyActive()
            ) {
                Logger.d(
                    StringCodec.decode("dLalt-SFetgmevrnaoiiq"),
                    StringCodec.decode("ln=na.hvdieCleeua") + info.uid
                )
                RtcManager.leaveChannel()
                setAnchorInfo(info)
            }

            Logger.d(
                StringCodec.decode("dLalt-SFetgmevrnaoiiq"),
                StringCodec.decode("o a:mVeLetmeRlesulnmcouou") +
                    localVideoOn + StringCodec.decode(",omLAeehcrvsIan=") + broadcaster
            )

            // The single flag localVideoOn drives both the local and the remote audio mute.
            RtcManager.muteLocalAudioStream(localVideoOn)
            RtcManager.muteAllRemoteAudioStreams(localVideoOn)
            RtcManager.enteringRoom.set(false)
            // A broadcaster only hands channelInfo and the mic-mute flag to RtcManager before
            // calling act(). A viewer goes on to the readiness and host-list checks.
            if (broadcaster) {
                RtcManager.channelInfo = anchorInfo
                RtcManager.muteMicOnJoin = localVideoOn
                act()
            } else {
                val currentInfo = anchorInfo
                setAnchorInfo(currentInfo)
                // The viewer setup runs only when the room is ready and isHostList is true.
                // Otherwise it just logs.
                if (isRoomReady() && isHostList) {
                    setCurrentUid(anchorInfo?.anchorUidInt ?: 0)
                    refreshSpeakerState()
                    RtcManager.channelInfo = anchorInfo
                    RtcManager.muteMicOnJoin = localVideoOn

                    anchorInfo?.token
                    RtcManager.muteLocalAudioStream(localVideoOn)
                    RtcManager.muteAllRemoteAudioStreams(localVideoOn)

                    val roomId = currentInfo?.roomId
                    // An empty room id never counts as the same room, even if currentRoomId is
                    // also empty, so it always leads to entering.
                    val isSameRoom = RtcManager.currentRoomId == roomId && !TextUtils.isEmpty(roomId)

                    val logTag = StringCodec.decode("dLalt-SFetgmevrnaoiiq")
                    BoolLogHelper.appendAndLog(
                        StringBuilder().append(StringCodec.decode("hde=sioanJ")).append(isSameRoom)
                            .append(',').append(roomId).append(StringCodec.decode(",RJmmo=sniIoo")),
                        rejoinPending,
                        logTag
                    )
                    // When already in this room and either paused or with a leave pending, the
                    // video is only re-bound and no enter is issued.
                    if (isSameRoom && (paused || RtcManager.pendingLeave)) {
                        Logger.d(
                            StringCodec.decode("dLalt-SFetgmevrnaoiiq"),
                            StringCodec.decode("fsmI=oaoim,JRolnto") +
                                rejoinPending + StringCodec.decode(",eeedc=esmiVoaviHdR") + paused
                        )
                        renderAnchorVideo()
                        logSkippedRejoin()
                    } else {
                        val muteLogTag = StringCodec.decode("dLalt-SFetgmevrnaoiiq")
                        BoolLogHelper.appendAndLog(
                            StringBuilder().append(StringCodec.decode("mulohuM=edSt"))
                                .append(localVideoOn).append(StringCodec.decode(",first=")),
                            RtcManager.pendingLeave,
                            muteLogTag
                        )
                        rejoinPending = isSameRoom && paused
                        // In the same room the view is re-bound without re-entering and the rejoin
                        // flag is cleared. For a different room rejoinPending is set, and the
                        // callback is added before rtcEnterRoom so callbacks from the entry reach
                        // onAnchorJoined and onRemoteUserOnline.
                        if (isSameRoom) {
                            renderAnchorVideo()
                            rejoinPending = false
                            if (System.currentTimeMillis() - joinTimeMillis >= 3000L) logSkippedRejoin()
                        } else {
                            rejoinPending = true
                            RtcManager.enteringRoom.set(false)
                            RtcManager.addCallBack(rtcCallback)
                            RtcManager.rtcEnterRoom(StringCodec.decode("fvalel_iool_td"), videoContainer)
                            renderAnchorVideo()
                        }
                        val visibleLogTag = StringCodec.decode("dLalt-SFetgmevrnaoiiq")
                        val builder = StringBuilder()
                        FlagAppender.append("hde=sioanJ", builder, isSameRoom, ",=vslbiei")
                        Logger.i(visibleLogTag, builder.append(ViewUtils.isVisible(coverView)).toString())
                        // While LiveRoomService reports a sessionState above 0, local video is
                        // turned off after the join decision.
                        if ((ServiceLocator.findService(LiveRoomService::class.java) as LiveRoomService).sessionState > 0) {
                            Logger.d(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("rmek ct iae"))
                            RtcManager.enableLocalVideo(false)
                        }
                    }
                } else {
                    Logger.d(
                        StringCodec.decode("dLalt-SFetgmevrnaoiiq"),
                        StringCodec.decode("uvl iLfaeI, itlntaapodoeag,onretofv")
                    )
                }
            }
        }
        // Runs on every path, including a null anchorInfo. Once a render has succeeded, this call
        // returns at once.
        renderAnchorVideo()
        Logger.d(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("hstllnFdaeeLemovReiua"))
    }

    /**
     * Returns false when anchorInfo is null or its token is empty. Otherwise it returns true only
     * for a game room or a show room.
     */
    fun isRoomReady(): Boolean {
        val info = anchorInfo ?: return false
        return !TextUtils.isEmpty(anchorInfo?.token) && (anchorInfo!!.isGameRoom ||
            anchorInfo!!.isShowRoom)
    }

    /**
     * Binds the anchor uid's remote video into videoContainer. It does nothing when the view is
     * already rendered, anchorInfo is null or the container is null. Only a result of 0 sets the
     * flag, so a failed call can be retried by any later caller.
     */
    fun renderAnchorVideo() {
        if (remoteVideoRendered) return
        val info = anchorInfo
        if (info != null) {
            val rtcUid = info.anchorUidInt
            val container = videoContainer
            if (container != null) {
                val result = RtcManager.delegate.setRemoteVideoRender(rtcUid, container, false)
                val logTag = StringCodec.decode("dLalt-SFetgmevrnaoiiq")
                IntLogHelper.appendAndLog("mewR=dsietenVaHrSe", StringBuilder(), result, Logger, logTag)
                remoteVideoRendered = result == 0
            }
        }
    }

    /**
     * Only host-list rooms react: the video is bound, the rejoin flag is cleared and the
     * controller is marked paused.
     */
    override fun onAnchorJoined() {
        Logger.i(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("oeeFtaRFtrondesrmiemVio"))
        if (isHostList) {
            renderAnchorVideo()
            rejoinPending = false
            setPaused(true)
            logSkippedRejoin()
        }
    }

    override fun onRemoteUserOnline(uid: Int) {
        super.onRemoteUserOnline(uid)
        val info = anchorInfo
        // When anchorInfo is null the comparison uses 0, so a uid of 0 matches in that case.
        if (uid == (info?.anchorUidInt ?: 0)) {
            rejoinPending = false
            Logger.i(
                StringCodec.decode("dLalt-SFetgmevrnaoiiq"),
                StringCodec.decode("oiUdJs =nrene o") +
                    uid + StringCodec.decode(",Momet=hdlSuu") + localVideoOn
            )
            // After the anchor is online, host-list rooms reapply the speaker state and both audio
            // mutes from localVideoOn.
            if (isHostList) {
                refreshSpeakerState()
                RtcManager.muteLocalAudioStream(localVideoOn)
                RtcManager.muteAllRemoteAudioStreams(localVideoOn)
            }
        }
    }

    override fun onUserOffline(uid: Int) {
        super.onUserOffline(uid)
        val logTag = StringCodec.decode("dLalt-SFetgmevrnaoiiq")
        IntPrinter.appendAndLog("oh aLeee= nvnnalC", StringBuilder(), uid, logTag)
    }

    /**
     * Hides the cover that onRetryExhausted showed and clears the paused state.
     */
    override fun onRemoteVideoReady(uid: Int) {
        ViewUtils.setVisibleOrGone(coverView, false)
        setPaused(false)
        anchorInfo?.anchorUidInt
    }

    override fun getRoomType2(): String {
        return StringCodec.decode("fvieo_tlla")
    }

    override fun onMessage(message: Int, type: String) {
        val logTag = StringCodec.decode("dLalt-SFetgmevrnaoiiq")
        IntPrinter.appendAndLog("hindFd =aeell a", StringBuilder(), message, logTag)
    }

    override fun isInRoomPage(): Boolean = true

    /**
     * The render flag is reset before renderAnchorVideo so the view is bound again instead of
     * being skipped.
     */
    override fun onRemoteUserRemoved(uid: Int) {
        super.onRemoteUserRemoved(uid)
        remoteVideoRendered = false
        Logger.i(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("oeedmDiVetdeFoRrocntdiseo"))
        if (isHostList) {
            renderAnchorVideo()
            rejoinPending = false
            setPaused(true)
            logSkippedRejoin()
        }
    }

    /**
     * Logs both flags, then returns true only when RtcManager has no join in progress and
     * PipLiveController is not initialized. onRelease uses the result to decide whether to clear
     * shared RTC state.
     */
    override fun isAnchorRoom(): Boolean {
        Logger.d(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("ieastlellaeAfRs lo"))
        val joinInProgress = RtcManager.joinInProgress.get()
        val logTag = StringCodec.decode("dLalt-SFetgmevrnaoiiq")
        val builder = StringBuilder()
        FlagAppender.append("ide=Cciskl", builder, joinInProgress, ",re=anEhts")
        androidx.compose.runtime.fI.appendFlagAndLog(builder, PipLiveController.initialized, Logger, logTag)
        return !joinInProgress && !PipLiveController.initialized
    }

    fun logSkippedRejoin() {
        Logger.d(StringCodec.decode("dLalt-SFetgmevrnaoiiq"), StringCodec.decode("hiaodgednLi"))
    }

    fun refreshSpeakerState() {
        // Muted when a PiP activity exists, the room window is enabled, or the live session is not
        // ready. Any one of these is enough.
        speakerMuted = ActivityTracker.findPipActivity() != null ||
            RoomWindowManager.isRoomEnabled() ||
            !AppUtils.isLiveSessionReady()
        Logger.d(
            TagHelper.resolveTag(
                "BSglSteCruemloLnsueeMaestdolna rihMetorvti",
                Logger,
                StringCodec.decode("dolgtgna-i"),
                "dLalt-SFetgmevrnaoiiq"
            ),
            StringBuilder().append(StringCodec.decode("mulohuM=edSt")).append(localVideoOn).toString()
        )
    }

    /**
     * EventBus delivers this on the main thread, and it is handed to the base class unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCommonRtcEvent(event: CommonRtcEvent) {
        handleCommonRtcEvent(event)
    }

    /**
     * Events are ignored unless the room is ready. Type 4099 leaves the room and switches to
     * broadcaster. Type 4142 posts joinRunnable only when its data is a non-empty String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: LiveRoomEvent) {
        if (!isRoomReady()) return
        when (event.type) {
            4099 -> {
                leaveRoom()
                setBroadcaster(true)
            }

            4142 -> {
                val data = event.data
                if (data is String && data.length > 0) {
                    handler.post(joinRunnable)
                }
            }
        }
    }

    /**
     * The speaker state is computed at bind time, before any resume or join.
     */
    override fun onBind() {
        super.onBind()
        refreshSpeakerState()
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

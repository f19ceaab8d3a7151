/*
 * Base presenter for a live room that ties the room's lifecycle to the shared RtcManager. onBind
 * reads the channel and owner flag from the room params and registers the RTC callback adapter,
 * pause and resume toggle that registration and notify the manager, and onRelease unregisters it
 * and frees the RTC session. joinRoom reuses a channel the manager is already in or asks it to
 * enter one, and joinTimeoutTask re-runs the join through joinRoomDelayed after a 300 ms coroutine
 * delay. setupRemoteVideo picks the split view, the mode's container or PiP for the anchor's
 * video, and posts itself again every 5 s until a render returns 0. The open on* hooks mostly only
 * log, leaving behaviour to subclasses, and one AtomicBoolean on the companion, shared by every
 * instance, gates the anchor-joined path.
 */
package app.live.room2

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics4.EventBuilder
import app.calltask.AppConfig
import app.calltask.SessionManager
import app.live.ctrl.ValueBox as BusEvent
import app.event2.EventBus
import app.live.base.RoomPresenter
import app.live.listeners.SessionTracker
import app.live.role.LiveRoleState
import app.live.model2.LiveMode
import app.live.rtc.RtcManager
import app.model.data.TimeoutError
import log.api.Analytics.EventDispatcher
import app.core4.Logger as LogHelper
import com.prirerex.lite.vibe.app.R
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

abstract class LiveRoomPresenter(
    view: View, lifecycleOwner: LifecycleOwner,
) : RoomPresenter(view, lifecycleOwner, false) {
    
    /**
     * Read by setupRemoteVideo, onRemoteUserOnline, reportEvent and retryAnchorJoin for the room
     * id and anchor uid; onRelease only frees the RTC session while this is non-null, then clears
     * it.
     */
    @JvmField
    var anchorInfo: LiveChannelInfo? = null
    @JvmField
    var videoContainer: FrameLayout? = null
    /**
     * Split view for the anchor; setupRemoteVideo renders into it only while remoteRenderEnabled
     * is true and this is non-null, otherwise it falls back to videoContainer.
     */
    @JvmField
    var remoteViewGroup: ViewGroup? = null
    @JvmField
    var retryCount = 0
    /**
     * True only when the params' anchor info says the user is the owner; a null chain yields
     * false, and onRoomEvent skips auto-joins for a broadcaster who is not resumed.
     */
    @JvmField
    var broadcaster = false
    @JvmField
    var stateFlag = false
    
    @JvmField
    var paused = false
    @JvmField
    var inRoom = false
    @JvmField
    var localVideoOn = false
    
    /**
     * Filled by onRemoteUserOnline from the view model's title text, with 0 when that text is
     * null; the chat-mode muting rule needs it above 0.
     */
    @JvmField
    var currentUid = 0

    /** The RTC stats line is logged once per room (the RTC callback sets it). */
    @JvmField
    var statsLogged = false

    /** The pending render retry posted to mainHandler, if any. */
    private var renderRetryTask: Runnable? = null

    /** Remote video goes into [remoteViewGroup] (the split anchor view) while the room is in PK or a live link. */
    val remoteRenderEnabled: Boolean get() = liveType == LiveMode.PK_LIVE || live
    
    /**
     * One adapter instance for the presenter's whole life, so each add and remove call on
     * RtcManager refers to the same object.
     */
    @JvmField
    val rtcCallback = LiveCallbackAdapter(this)
    
    /**
     * Kept as a single Runnable so mainHandler.removeCallbacks can cancel it; onRelease,
     * onResumed, onPaused, leaveRoom and retryAnchorJoin all remove it. Removal only stops a post
     * that has not run yet, not a coroutine joinRoomDelayed has already launched.
     */
    @JvmField
    val joinTimeoutTask = Runnable { joinRoomDelayed() }

    init {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglteCrsao>elenir t<iarovimtinnLe"))
    }

    override fun onBind() {
        // Both values come from roomParams; with no params anchorInfo stays null and broadcaster
        // becomes false.
        anchorInfo = roomParams?.getLiveChannelInfo()
        broadcaster = roomParams?.getAnchorInfo()?.isOwner() == true
        RtcManager.addCallBack(rtcCallback)
        
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglDiilaeoien LnterteriCstornamaatv"))
    }

    override fun bindView(view: View) {
        findVideoContainer()
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglViilieoien LnterteriCseornamawtv"))
    }

    override fun onRelease() {
        // The pending join is cancelled before the callback is removed and the session released,
        // so no delayed join can run against a released presenter.
        mainHandler.removeCallbacks(joinTimeoutTask)
        RtcManager.removeCallBack(rtcCallback)
        if (anchorInfo != null) {
            // RtcManager.release is only called when a channel was bound, and isAnchorRoom tells
            // it which kind of room is ending.
            RtcManager.release(isAnchorRoom())
        }
        anchorInfo = null
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglsLmoeinryeloa enrCtoservDnatrteoi"))
    }

    override fun onResumed() {
        if (isChatEnabled && broadcaster) {
            // Only a broadcaster in chat mode whom LiveRoleState does not already report as host
            // has the client role set again on resume.
            if (!LiveRoleState.isHost()) {
                RtcManager.setClientRole(2)
            }
        }
        mainHandler.removeCallbacks(joinTimeoutTask)
        paused = false
        LogHelper.i(logTag, StringDecoder.StringDecoder.decode("o estmueiRnhs=") + this + StringDecoder.StringDecoder.decode(",Momet=hdlSuu") + localVideoOn)
        // Re-registers the adapter that onPaused may have removed.
        RtcManager.addCallBack(rtcCallback)
        RtcManager.onLifecycleChanged(0)
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglsiilueooen LneerterRCsmornamaetv"))
    }

    override fun onPaused() {
        mainHandler.removeCallbacks(joinTimeoutTask)
        paused = true
        if (!isInFragment()) {
            // In a fragment or in picture-in-picture the adapter stays registered while paused, so
            // RTC events still reach this presenter.
            if (!PipPermissionUtil.isInPipMode(activity)) {
                RtcManager.removeCallBack(rtcCallback)
            }
        }
        RtcManager.onLifecycleChanged(1)
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSgluvneertPenaeleoaCsotnrimroiL as"))
    }
    
    
    /**
     * Looks up the video container for the current room mode.
     */
    fun findVideoContainer() {
        // The branches are tried in order, so fragment mode wins over chat, mic and audio-only. If
        // no flag matches, the previous container is kept. activity!! throws when the presenter
        // has no activity.
        when {
            isInFragment() -> {
                videoContainer = activity!!.findViewById(R.id.oe2)
            }
            isChatEnabled -> {
                videoContainer = activity!!.findViewById(R.id.oe2)
            }
            isMicEnabled -> {
                videoContainer = activity!!.findViewById(R.id.dw5)
            }
            isAudioOnly -> {
                videoContainer = null
            }
        }
        LogHelper.i(logTag, StringDecoder.StringDecoder.decode("myelna=neLiarvoCitP") + videoContainer)
        
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglLaosetnnRemlvreaeCovniyeotpCeyoiiiTrm LontBeaitirnr"))
    }
    
    // ========== Common Methods ==========
    
    fun setupRemoteVideo(uid: Int, shouldReport: Boolean) {
        // Only setup video for chat/mic modes
        if (isMicEnabled || isChatEnabled) {
            // -1 means no render was attempted, so a missing container leads to a retry. In PiP
            // the state is forced to 0, which counts as done and posts the bus event instead of
            // rendering.
            var remoteRenderState = -1
            val shouldUsePipRender =
                PipPermissionUtil.isInPipMode(activity) || PipLiveController.pipRequested
            if (!shouldUsePipRender) {
                // Example: in a PK room with the split view bound, the anchor renders there and
                // setVideoRenderState receives the room number; with no split view it falls back
                // to videoContainer.
                val containerReadyForAnchorVideo = remoteRenderEnabled && remoteViewGroup != null
                if (containerReadyForAnchorVideo) {
                    remoteRenderState = RtcManager.setRemoteVideoRender(uid, remoteViewGroup!!, shouldReport)
                    setVideoRenderState(roomViewModel!!.getRoomNumber())
                } else {
                    // Ensure video container found
                    if (videoContainer == null) {
                        LogHelper.i(logTag, StringDecoder.StringDecoder.decode("srorelrRniui, peeutenVrtd esnednCwilereuVd"))
                        // The lookup runs again only when nothing is cached. If it still finds
                        // nothing, the let below is skipped and the state stays -1.
                        findVideoContainer()
                    }

                    videoContainer?.let {
                        remoteRenderState = RtcManager.setRemoteVideoRender(uid, it, shouldReport)
                    }
                }
                LogHelper.d(logTag, StringDecoder.StringDecoder.decode("udr=edaneRled,itbupVedeoo") + containerReadyForAnchorVideo + StringDecoder.StringDecoder.decode(",rstle=u") + remoteRenderState + StringDecoder.StringDecoder.decode(",hst=i") + this)
            } else {
                remoteRenderState = 0
                LogHelper.d(logTag, StringDecoder.StringDecoder.decode("sroepeVepcnuhrretiedudnnipCARot r"))
                EventBus.post(BusEvent(4148, null))
            }

            // Retry the render setup later while the engine reports a failure
            val retry = Runnable { setupRemoteVideo(uid, shouldReport) }
            // Any earlier retry is cancelled first, so at most one render retry is ever pending.
            renderRetryTask?.let { mainHandler.removeCallbacks(it) }
            renderRetryTask = null
            // A state of 0 ends the cycle through onRetryExhausted. Any other value reschedules
            // the same uid and report flag 5000 ms later; for example, a container that never
            // appears retries every 5 s for as long as the presenter stays in chat or mic mode.
            if (remoteRenderState == 0) {
                onRetryExhausted()
            } else {
                renderRetryTask = retry
                mainHandler.postDelayed(retry, 5000L)
            }
        }
        
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglpAdrto rrdenetoLnsnerorevlneiCRmuaroacehtnueieCtiVrse"))
    }
    
    fun leaveRoom(){
        // The local audio is muted before the engine leaves the channel. engine!! throws if the
        // RTC engine is not created, and the pending join is cancelled afterwards.
        RtcManager.muteLocalAudioStream(true)
        val leaveChannel = RtcManager.engine!!.leaveChannel()
        LogHelper.i(logTag, StringDecoder.StringDecoder.decode("uvla=Crnhelenesa e") + leaveChannel)
        mainHandler.removeCallbacks(joinTimeoutTask)
        
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSgle:eCraemlhLnlleeeaestnonna riCv torvai") + StringDecoder.StringDecoder.decode("lneele=vahanC") + leaveChannel)
    }
    
    fun joinRoom() {
        // No join is made while the app reports busy or the session is already live-ready.
        if (AppConfig.isBusy() || SessionManager.instance.isLiveReady) {
            LogHelper.i(logTag, StringDecoder.StringDecoder.decode("igd Cniaerslgilon"))
            
            LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglooeCrRemlnLntoeeRarstcotna riiJmtorvyi"))
            return
        }
        
        // Compares against a fixed room id string, so a room whose entry failed is never rejoined.
        if (roomViewModel!!.roomId.value == "enter_room_failed") {
            LogHelper.i(logTag, StringDecoder.StringDecoder.decode("nritirentolo,vne  dee g"))
            
            LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglooeCrRemlnLntoeeRarstcotna riiJmtorvyi"))
            return
        }
        
        // Setup
        paused = false
        // Clearing the shared flag lets the next matching anchor callback run retryAnchorJoin's
        // success path once more, for whichever presenter receives it.
        joinInProgress.set(false)
        RtcManager.addCallBack(rtcCallback)
        
        // Check if already in room
        if (anchorInfo != null && RtcManager.currentRoomId == anchorInfo?.getRoomId()) {
            inRoom = true

            setupRemoteVideo(anchorInfo!!.getAnchorUidInt(),true)
            LogHelper.e(logTag, StringDecoder.StringDecoder.decode("u Ceinsaanos nh jdleerh"))
            return
        }
        
        LogHelper.i(logTag, StringDecoder.StringDecoder.decode("iaRgiAnrmJAtiodoonno"))
        val roomName = StringDecoder.StringDecoder.decode("ttJocniRoyrRom")
        val layout = videoContainer
        // The manager's entering flag is cleared right before the enter call, and the enter
        // request receives the current container, which may be null.
        RtcManager.enteringRoom.set(false)
        RtcManager.rtcEnterRoom(roomName, layout)
        
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglooeCrRemlnLntoeeRarstcotna riiJmtorvyi"))
    }
    
    fun joinRoomDelayed() {
        LogHelper.i(logTag, StringDecoder.StringDecoder.decode("hEmh=nmLloodoeeAnIasRrRtevercnea ") + broadcaster)
        // The coroutine runs on the main thread within the owner's lifecycleScope, so it is
        // cancelled when that lifecycle is destroyed before the 300 ms elapse.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            delay(300L)
            joinRoom()
        }
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSgllrLmodRvC nenhetreitErrmnoooeeRaialesanet"))
    }
    
    // ========== Event Handling (Template Methods) ==========
    
    fun onRoomEvent(event: TimeoutError) {
        // Only these two codes act, and both only while resumed or for an audience member. The
        // second one renders uid 0 when no channel is bound, and reporting is off. Any other code
        // is only logged.
        when (event.code) {
            20483 -> {
                // Only auto-join if: resumed OR audience (not broadcaster in background)
                if (resumed || !broadcaster) {
                    joinRoom()
                }
            }
            20484 -> {
                if (resumed || !broadcaster) {
                    setupRemoteVideo(anchorInfo?.getAnchorUidInt() ?: 0,false)
                }
            }
        }
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSgllneCrtemlRLnheeevaastEocna riedttorvni"))
    }
    
    open fun onRemoteUserJoined(uid: Int) {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglilto ainrnetoeCJLrhanroeCnsnelnaimeov"))
    }

    open fun onRemoteVideoReady(uid: Int) {
        // Sends the stage report first, then posts the bus event carrying the remote uid.
        reportEvent(uid, StringDecoder.StringDecoder.decode("fmeeeoiecrd_etdd_tsoidovr_"))
        EventBus.post(BusEvent(8204, uid))
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglrecLmoiVdeoooottseeCFovlmanesedaRrteirdDn tenieri"))
    }

    abstract fun onRetryExhausted()

    /** Run once the anchor's stream has joined: the first frame of the room is there. */
    open fun onAnchorJoined() {
        // By default the anchor joining counts as the first rendered frame, so subclasses can
        // override either hook.
        onFirstFrameRendered()
    }

    open fun onFirstFrameRendered() {}

    open fun onAnchorUidOccupied(uid: Int) {}

    /** A remote user left the channel (the RTC success code 14; RoomActionTask); a hook like LiveRoomManager's, empty here. */
    open fun onRemoteUserRemoved(uid: Int) {}

    /** An engine error code and its message, reported by the subclass (onMessage). */
    open fun onUserEvent(uid: Int, reason: String) {
        // The uid is passed to onMessage as its code argument.
        onMessage(uid, reason)
    }

    open fun onMessage(code: Int, message: String?) {}

    
    open fun setVideoRenderState(roomNumber: Int) {
        // Override in subclasses
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglereeCrntLieoittdsvrAomeVananeetrhodroien oHlsr"))
    }
    
    open fun onRemoteUserOnline(uid: Int) {
        // A uid of 0 is ignored before any state changes.
        if (uid == 0) {
            LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglearnoneondalotoim LrstereJUCnervisie"))
            return
        }
        
        LogHelper.i(logTag, StringDecoder.StringDecoder.decode("he,lnnidds=uoJedUeira") + uid + StringDecoder.StringDecoder.decode(",rciTopiSMuot=mekR)op(as") + hasAudioOrMic())
        // toInt throws NumberFormatException when the title text is not a number.
        currentUid = roomViewModel!!.titleText.value?.toInt() ?: 0

        if (isChatEnabled) {
            LogHelper.i(logTag, StringDecoder.StringDecoder.decode("he,lnnidds=uoJedUeira") + uid + StringDecoder.StringDecoder.decode(",tieUn=crmrodunAChr") + currentUid)
            val roomId = roomViewModel!!.getRoomNumber()

            // In chat mode, for a viewer without audio or mic, remote streams are muted unless
            // they come from the current uid or the room number. Example: with currentUid 100 and
            // room 200, uid 300 is muted but uid 100 is not. Both engine results are then reported
            // through SessionTracker.
            if (uid != currentUid && currentUid > 0 && uid != roomId && !hasAudioOrMic()) {
                val audioResult = RtcManager.engine!!.muteRemoteAudioStream(uid, true)
                val videoResult = RtcManager.engine!!.muteRemoteVideoStream(uid, true)
                LogHelper.e(logTag, StringDecoder.StringDecoder.decode("moi=tuAude") + audioResult + StringDecoder.StringDecoder.decode(",eiVd=tuoem") + videoResult)

                val status = StringDecoder.StringDecoder.decode("l iodm=tRiuAoeumveo") + audioResult + StringDecoder.StringDecoder.decode(",eiVd=tuoem") + videoResult + StringDecoder.StringDecoder.decode(",mtlAule")
                SessionTracker.reportAnchorStatus(uid, StringDecoder.StringDecoder.decode("ilaelg_knlli"), status)
            }
            
            // Check if anchor
            if (anchorInfo != null && uid == anchorInfo?.getAnchorUidInt()) {
                EventBus.post(BusEvent(4141, null))
            }
        }
        
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglearnoneondalotoim LrstereJUCnervisie"))
    }
    
    open fun onRemoteUserOffline(uid: Int) {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglaeeCrCemleLnoneenanstaohna riveltorvLi"))
    }
    
    open fun onRemoteAudioMuted(uid: Int, muted: Boolean) {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSgledvneMaersoaltinrLteroers tuomeieCUniVo"))
    }

    open fun onLocalAudioMuted(muted: Boolean) {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglAavnecaerwealoinnLtrrsers thomveeCohiLo"))
    }

    /** The room's live channel (room id, anchor uid) while in it; null once left. */
    fun currentChannelInfo(): LiveChannelInfo? = anchorInfo

    fun setLiveChannelInfo(info: LiveChannelInfo?) {
        // Accepts null, unlike setAnchorInfo, so callers can clear the channel.
        anchorInfo = info
    }

    /** Whether the user is in the room's channel (the same flag as [setInRoom]). */
    fun setRoomState(inRoom: Boolean) {
        setInRoom(inRoom)
    }

    /** The container the anchor's video renders into. */
    fun renderContainer(): FrameLayout? = videoContainer

    /** True while the signed-in user is this room's broadcaster (its anchor). */
    fun isAnchor(): Boolean = broadcaster

    /**
     * The setters and getters below read or write the same fields as direct access, adding a debug
     * log line on each call.
     */
    fun setBroadcaster(broadcaster: Boolean) {
        this.broadcaster = broadcaster
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglILLmoMevC hensrtrnitcrrenaoveeAeialssateo"))
    }

    fun setInRoom(inRoom: Boolean) {
        this.inRoom = inRoom
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglHtarnspstttSLn rioaemeciselcruosMavoesereeRC"))
    }

    fun setCurrentUid(currentUid: Int) {
        this.currentUid = currentUid
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglCnarnsnitttcLn AiouUmerirelorhosMavtedereerC"))
    }

    fun setAnchorInfo(anchorInfo: LiveChannelInfo) {
        this.anchorInfo = anchorInfo
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglLnseteaaaoiIenMnrehirCvrlnemvielLftsneoCo t"))
    }

    fun getRtcCallback(): LiveCallbackAdapter {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglLbiilictneletMam aagsoCevreCkrrvLnelaoet"))
        return rtcCallback
    }

    fun getCurrentUid(): Int {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglCnarngnitttcLn AiouUmerirelorhosMavtedereerC"))
        return currentUid
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglHvarnscettteLn iioadmeiiselVrdosMaveeoereeRC"))
    }

    fun getPaused(): Boolean {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglHvarngcettteLn iioadmeiiselVrdosMaveeoereeRC"))
        return paused
    }

    fun getBroadcaster(): Boolean {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglILLmoMevC hengrtrnitcrrenaoveeAeialssateo"))
        return broadcaster
    }

    fun getAnchorInfo(): LiveChannelInfo? {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglLnseteaaaoiIenMnrehirCvrlnemvielLftgneoCo t"))
        return anchorInfo
    }

    fun getLocalVideoOn(): Boolean {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglSteCruemloLngueeMaestdolna rihMetorvti"))
        return localVideoOn
    }

    fun getVideoContainer(): FrameLayout? {
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglLCrto PivCgaaaleemroirlLoneMeestrytinaenvinte"))
        return videoContainer
    }

    // Abstract methods for subclasses
    abstract fun isInFragment(): Boolean
    /**
     * Decides the argument passed to RtcManager.release in onRelease.
     */
    abstract fun isAnchorRoom(): Boolean

    /** The page key the reports carry (LiveRoomPresenter2's pageKey). */
    abstract fun pageKey(): String

    val roomType2: String get() = pageKey()
    
    fun reportEvent(i: Int, s: String) {
        val roomType = roomType2
        // Floating-window rooms send no analytics, only a debug log line.
        if (roomType == "float_live") {
            LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglriilteoren LnoerterpCs:oreama tv") + StringDecoder.StringDecoder.decode("l=iepyveT") + roomType)
            return
        }
        val event = EventBuilder(StringDecoder.StringDecoder.decode("avieo_aglr"))
        event.putParam(StringDecoder.StringDecoder.decode("tyep"), roomType)
        event.putParam(StringDecoder.StringDecoder.decode("sgaet"), s)
        // The anchor uid parameter is null when no channel is bound, and the room type falls back
        // to -1 without params.
        event.putParam(StringDecoder.StringDecoder.decode("aiudcron_h"), anchorInfo?.getAnchorUidInt()?.toString())
        event.putParam(StringDecoder.StringDecoder.decode("live_id"), SessionTracker.liveId)
        event.putParam(StringDecoder.StringDecoder.decode("meoeytdp_"), SessionTracker.stateCode.toString())
        event.putParam(StringDecoder.StringDecoder.decode("aiudtnoc_i"), i.toString())
        // Records whether the split-view render path was active at report time.
        event.putParam(StringDecoder.StringDecoder.decode("ip_ks"), remoteRenderEnabled.toString())
        event.putParam(StringDecoder.StringDecoder.decode("reomytop_"), (roomParams?.getRoomType() ?: -1).toString())
        
        EventDispatcher.dispatch(event, false, 3)
        LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglriilteoren LnoerterpCs:oreama tv") + StringDecoder.StringDecoder.decode("l=iepyveT") + roomType)
    }

    // ========== Names the room presenters call ==========

    /** Sets up the anchor's remote video render (the same as [setupRemoteVideo]). */
    fun reportSpeakerState(uid: Int, shouldReport: Boolean) = setupRemoteVideo(uid, shouldReport)

    /** Leaves the mic: stops sending the local audio; the RTC channel is kept. */
    fun leaveMic() {
        // Only the local audio stream is muted; inRoom and the join state are left as they are.
        RtcManager.muteLocalAudioStream(true)
    }

    /** Drops the cached video container and looks it up again for the current room mode. */
    fun findViewsAndReset() {
        // Clearing the field first matters because findVideoContainer keeps the old value when no
        // mode flag matches.
        videoContainer = null
        findVideoContainer()
    }

    /** Room stats are reported once per stay: the report marks the user in the room. */
    val statsReported: Boolean get() = inRoom

    /** The room's PiP mode from its params (0 without params). */
    fun pipConfig(): Int = roomParams?.getPipMode() ?: 0

    /** Where the room was entered from (the params' from key). */
    val roomKey: String? get() = roomParams?.getFrom()

    /**
     * Same value as getLocalVideoOn, without its log line.
     */
    fun isLocalVideoOn(): Boolean = localVideoOn

    /** Starts the RTC session of the room (the same as [joinRoom]). */
    fun startSession() = joinRoom()

    /** Reports the room stage [reason] for [roomNumber] (the same as [reportEvent]). */
    fun reportRoomExit(roomNumber: Int, reason: String) = reportEvent(roomNumber, reason)

    companion object {
        // Built once for the class, so every presenter subclass logs under the same tag.
        @JvmField
        val logTag: String = StringDecoder.StringDecoder.decode("d-q") + LiveRoomPresenter::class.java.simpleName
        /** The base presenter's log tag under the name the room presenters use. */
        val BASE_TAG: String get() = logTag
        // Lives on the companion, so one flag is shared by every presenter instance. joinRoom
        // clears it and retryAnchorJoin sets it.
        @JvmField
        val joinInProgress = AtomicBoolean(false)

        /** The anchor-join flag under the name the room presenters read it with. */
        val touchListener: AtomicBoolean get() = joinInProgress
        init {
            LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSglniilieo<en LnierterlCstorcama>tv"))
        }

        @JvmStatic
        fun retryAnchorJoin(presenter: LiveRoomPresenter, uid: Int) {
            // Success needs a bound channel, a uid equal to its anchor uid and the shared flag
            // still clear. The first such call cancels the pending join, sets the flag, runs
            // onAnchorJoined and reports. Later calls, or calls for other uids, only report the
            // other stage until joinRoom clears the flag again.
            val info = presenter.anchorInfo
            val tag = logTag
            
            if (info != null && uid == info.getAnchorUidInt() && !joinInProgress.get()) {
                presenter.mainHandler.removeCallbacks(presenter.joinTimeoutTask)
                LogHelper.i(tag, StringDecoder.StringDecoder.decode("hneae,ecdclsd=uuSsdeRirn") + uid)
                
                joinInProgress.set(true)
                presenter.onAnchorJoined()
                presenter.reportEvent(uid, StringDecoder.StringDecoder.decode("fmeitf_dsit_oerv_omeraer"))
            } else {
                LogHelper.i(tag, StringDecoder.StringDecoder.decode("hnehae,uRs ea=urreSdsentoilccdnd") + uid)
                presenter.reportEvent(uid, StringDecoder.StringDecoder.decode("afmenrerrof__e__sotmteodiahertvi"))
            }
            
            LogHelper.d(StringDecoder.StringDecoder.decode("dolgtgna-i"), StringDecoder.StringDecoder.decode("BSgllSsetaeaaoecenderedirnvrcnemRiulLsnhreoCs t"))
        }
    }
}

/*
 * Owns a single voice/video engine and drives entering, switching and leaving a live room's
 * channel. Most media calls are forwarded to an AgoraLiveStreaming delegate. The engine is built
 * by createEngine, either directly off the main thread or through initEngineAsync. initEngineAsync
 * queues completion callbacks, runs creation on a single-thread executor and posts a timeout task.
 * engine, engineCreating and initPending are guarded by engineLock. Entering a room takes these
 * steps: rtcConfig stores the channel info, rtcEnterRoom leaves any previous channel,
 * initEngineForRoom configures the engine once per channel (tracked by channelReady), and
 * joinChannelForRoom joins and records currentRoomId. rtcReset clears these room flags.
 */
package app.live.rtc

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import app.analytics4.EventBuilder
import app.calltask.AppConfig
import app.config15.ConfigReader
import app.context5.AppContextHolder
import app.core4.AppIdHelper
import app.core4.Logger
import app.core4.RelationMessageStatus
import app.core4.ToastHelper
import app.device.DeviceScoreCache
import app.dispatch4.SwitchRunnable
import app.dispatch4.UiActionRunnable
import app.event2.EventBus
import app.featuregate.DefaultGate
import app.live6.AgoraLiveStreaming
import app.model.data.TimeoutError
import app.service.ServiceLocator
import log.api.Analytics as EventReporter
import app.ui12.KvStore
import app.platform.Registry2 as Registry
import app.analytics.ConfigBuilder as TrackEvent
import app.ui.TaggedRunnable
import app.util.log.LogHelper
import live.audit.LiveRoomActions
import StringDecoder.StringDecoder

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveStreaming
import com.prirerex.lite.vibe.app.pusher.cmm_interface.IRtc

import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.VideoCanvas

import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlin.jvm.internal.Ref

object RtcManager : IRtc, ILiveStreaming {

    /** The version of the voice/video SDK this client runs. */
    val sdkVersion: String
        get() = RtcEngine.getSdkVersion()

    private val TAG = StringDecoder.decode("dlcR-tereHqp")  // 基础标签

    /**
     * Set by rtcConfig and rtcSwitchRoom. initEngineForRoom and joinChannelForRoom stop early
     * while it is null.
     */
    @JvmField
    var channelInfo: LiveChannelInfo? = null

    /**
     * True once initEngineForRoom's init returned 0, so later calls skip reconfiguration.
     * rtcEnterRoom and rtcReset clear it, and rtcSwitchRoom takes its fast path only while it is
     * set.
     */
    private var channelReady = false

    /**
     * Stored by rtcConfig. initEngineForRoom passes it to configByLinkMode and uses it to mute
     * both local audio and all remote audio.
     */
    var muteMicOnJoin: Boolean = false

    /**
     * Written only inside engineLock by createEngine, and only while still null, but read without
     * the lock on the fast paths.
     */
    @JvmField
    var engine: RtcEngine? = null

    /**
     * True while one thread is building the engine. createEngine callers on other threads wait on
     * engineLock while it is set, and initEngineAsync schedules nothing new.
     */
    var engineCreating = false

    /**
     * Set when initEngineAsync schedules a background creation and cleared by createEngine, so at
     * most one creation is scheduled at a time.
     */
    private var initPending = false

    /**
     * Incremented for each scheduled async creation; the value is captured into the IntRef handed
     * to both the executor task and the timeout task.
     */
    var requestSeq: Int = 0

    /**
     * Passed to the engine config as its event handler; its listeners list holds the callbacks
     * added by rtcAddCallback.
     */
    private val eventHandler = RtcEventDispatcher()

    @JvmField
    val delegate = AgoraLiveStreaming()

    /**
     * Runs queued async creation tasks one at a time off the main thread.
     */
    private val engineExecutor = Executors.newSingleThreadExecutor(DaemonThreadFactory())

    /**
     * Monitor for engine, engineCreating, initPending, requestSeq and pendingCallbacks, and also
     * the wait/notifyAll object for threads waiting on creation.
     */
    val engineLock = Object()

    /**
     * Reset to -1 each time a new async creation is scheduled.
     */
    var linkMode = -1

    /**
     * One default options instance reused by every setBeautyEffectOptions call.
     */
    private val beautyOptions = BeautyOptions()

    /**
     * Registered with the delegate on every init path through addCallBack. Both results are
     * handled on the main thread.
     */
    val liveCallback = object : ILiveCallback{
        override fun onSuccess(availableTimes: Int, freeTimes: Int, spentTime: String?) {
            mainHandler.post {
                StateUpdateTask(availableTimes, freeTimes, spentTime).run()
            }
        }

        // When LiveRoomActions.onResume() returns true the failure is dropped; otherwise
        // ErrorLogTask runs with the code. initEngineForRoom also calls this directly with 5003
        // when async creation fails.
        override fun onFailed(code: Int, msg: String?) {
            val liveRoomActions = ServiceLocator.get(LiveRoomActions::class.java)
            if(liveRoomActions.onResume()){
                return
            }else{
                mainHandler.post {
                    ErrorLogTask(code).run()
                }
            }

        }

    }

    /**
     * Appended under engineLock by initEngineAsync even when a creation is already underway, so
     * several waiters share one creation.
     */
    val pendingCallbacks = ArrayList<(Boolean) -> Unit>()

    /**
     * Used by rtcInit; initEngineForRoom passes the same 4000 ms as a literal.
     */
    private const val INIT_TIMEOUT = 4000L
    /**
     * Device score bands used by createEngine: a score of 85 or more gives level 2, below 75 gives
     * 0, and 75 to 84 gives 1 (for example, 80 gives 1).
     */
    private const val BEAUTY_THRESHOLD = 85
    private const val LOW_QUALITY_THRESHOLD = 75

    /**
     * elapsedRealtime captured at join time. reportJoinError measures from it and zeroes it; 0
     * means no measurement is pending.
     */
    var joinStartTime = 0L

    val joinInProgress = AtomicBoolean(false)

    /**
     * Holds the joined room id after a successful join. joinChannelForRoom refuses to join a room
     * equal to it, and rtcReset and rtcSwitchRoom overwrite it.
     */
    @JvmField
    var currentRoomId: String? = StringDecoder.decode("")

    @JvmField
    val enteringRoom = AtomicBoolean(false)

    /** Set once entering the room's channel has started (rtcEnterRoom), cleared when it fails. */
    val enterSucceeded: AtomicBoolean get() = enteringRoom

    /** Engine-start retries since the last status update (StateUpdateTask resets it, ErrorLogTask counts it). */
    @JvmField
    var retryCount: Int = 0

    /** The connection state StateUpdateTask keeps from the status updates; nothing in the tree reads them yet. */
    @JvmField
    var connected: Boolean = false

    @JvmField
    var interrupted: Boolean = false

    /** The room id of the channel held when the last connected status came (StateUpdateTask). */
    @JvmField
    var roomId: String? = null

    /** The uid and user id of the last connected status (StateUpdateTask); nothing in the tree reads them yet. */
    @JvmField
    var userUid: Int = 0

    @JvmField
    var userId: String? = null

    @JvmStatic
    fun updateUser(uid: Int, userId: String?) {
        userUid = uid
        this.userId = userId
    }

    /** Enters the current room's channel again after its engine failed to start (ErrorLogTask). */
    fun retry() {
        val room = currentRoomId
        // With no stored room this is a no-op. rtcEnterRoom still returns early if an entry is
        // already in progress.
        if (room.isNullOrEmpty()) return
        rtcEnterRoom(room, null)
    }

    /**
     * resetRtcSession acts at most once per 120000 ms. Because the init block stamps
     * lastResetTime, the first two minutes after load are throttled too.
     */
    private const val RESET_INTERVAL = 2 * 60 * 1000L
    /**
     * Join durations above 3600000 ms are reported as 0.
     */
    private const val HOUR_MS = 60 * 60 * 1000L  // 上限常量

    private var lastErrorCode: Int = 0
    /**
     * Zeroed when release tears down the engine.
     */
    val sessionCounter = AtomicInteger(0)
    var canRetry: Boolean = true
    var sessionState: Int = 0
    private var lastResetTime: Long = 0L
    /**
     * Used to move callbacks and tasks onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private var deviceScore = 0
    var qualityLevel = 0

    /** [qualityLevel] (0 low, 1 mid, 2 high) under the name the call engine logs it by. */
    val deviceLevel: Int get() = qualityLevel

    /**
     * Restores the score and level persisted by createEngine (default 0), so deviceLevel has a
     * value before any engine exists.
     */
    init {
        val prevScore = KvStore.getInt(StringDecoder.decode("kce_drsiveo_ycee"), 0)
        val prevQuality = KvStore.getInt(StringDecoder.decode("kce_delivev_yeel"), 0)
        deviceScore = prevScore
        qualityLevel = prevQuality
        lastResetTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun isAndroid15OrLater(): Boolean {
        // True on API level 35 and above.
        return Build.VERSION.SDK_INT >= 35
    }

    /**
     * Leaves on the engine directly, not through the delegate, then clears the room flags. If the
     * engine is null only the reset runs.
     */
    override fun rtcLeaveRoom() {
        engine?.leaveChannel()
        rtcReset()
    }

    override val rtcEngine: RtcEngine? get() {
        return engine
    }

    /**
     * Has three outcomes. With an existing engine it registers callbacks and returns it. On the
     * main thread it schedules async creation and returns null, so the caller must obtain the
     * engine later. Elsewhere it creates synchronously, which may block up to 4000 ms while
     * another thread creates it.
     */
    override fun rtcInit(callback: RtcEventCallback?): RtcEngine? {
        if (engine != null) {
            callback?.let { rtcAddCallback(it) }
            addCallBack(this.liveCallback)
            return engine
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            initEngineAsync(callback, INIT_TIMEOUT, null)
            Logger.e(TAG, StringDecoder.decode("rcnhstdama rt dntetcede inin slaI,c lii ta anyotr"))
            return null
        }

        return createEngine(callback)
    }

    override fun rtcHandleMsg(message: Int) {}

    /**
     * The containment check ignores duplicates, so repeated rtcInit calls with the same callback
     * register it once.
     */
    override fun rtcAddCallback(callback: RtcEventCallback) {
        Logger.log(TAG, StringDecoder.decode("rlcaCA=ktdbldca") + callback)
        if (callback !in eventHandler.listeners) {
            eventHandler.listeners.add(callback)
        }
    }

    override fun rtcRemoveCallback(callback: RtcEventCallback) {
        Logger.log(TAG, StringDecoder.decode("rekv=aRalomCbctlec") + callback)
        eventHandler.listeners.remove(callback)
    }

    /**
     * Does not leave the channel. Clearing channelReady forces initEngineForRoom to run init again
     * on the next entry, and setupRemoteVideo(null) detaches the remote view.
     */
    override fun rtcReset() {
        currentRoomId = StringDecoder.decode("")
        joinInProgress.set(false)
        lastErrorCode = 0
        enteringRoom.set(false)
        joined = false
        pendingLeave = false
        channelReady = false
        setupRemoteVideo(null)
    }


    /**
     * True only after joinChannel returned 0; rtcSwitchRoom leaves the channel only when it is
     * set.
     */
    var joined = false
    var pendingLeave = false

    /**
     * Must run before rtcEnterRoom; without channel info, initEngineForRoom returns false and no
     * join happens.
     */
    override fun rtcConfig(liveInfo: LiveChannelInfo?, muteMicOnJoin: Boolean) {
        channelInfo = liveInfo
        this.muteMicOnJoin = muteMicOnJoin
    }

    /**
     * Runs in a fixed order: blocked check, entry guard, audience role, leave any previous
     * channel, reset flags, configure, then join. The roomId argument is only logged; the join
     * uses channelInfo's room id.
     */
    override fun rtcEnterRoom(roomId: String, renderView: FrameLayout?) {
        if (AppConfig.isBlocked()) {
            Logger.log(TAG, StringDecoder.decode("igd Cniaerslgilon"))
            return
        }
        // Only one entry runs at a time. The flag must be cleared (by rtcReset, a failure path or
        // rtcSwitchRoom) before another entry can start.
        if (enteringRoom.get()) {
            Logger.log(TAG, StringDecoder.decode("h gmer rotoesonbr aea ean"))
            return
        }
        Logger.log(TAG, StringDecoder.decode("rRmE =oemcornpyterftTo") + roomId)
        setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        // Called whether or not a channel is held; the result is only logged.
        val leaveRes = delegate.leaveChannel()
        enteringRoom.set(true)
        channelReady = false
        Logger.log(TAG, StringDecoder.decode("iaRvlroCiJe=datnnnhAainloogo,enmAe") + leaveRes)
        joined = false
        // When no engine exists, initEngineForRoom starts async creation and returns false. The
        // join is then not attempted here; on success a SwitchRunnable with the render view is
        // posted instead.
        if (!initEngineForRoom(renderView)) return
        joinChannelForRoom()
    }

    @JvmStatic
    fun initEngineForRoom(renderView: FrameLayout?): Boolean {
        if (channelReady) return true

        val liveInfo = channelInfo ?: run {
            channelReady = false
            return false
        }
        // Without a token it shows a toast, clears the entry flag and stops before touching the
        // engine.
        if (TextUtils.isEmpty(liveInfo.getToken())) {
            val msg = StringDecoder.decode("rneoltlel   cksagiti")
            ToastHelper.show(msg)
            Logger.e(TAG, msg)
            enteringRoom.set(false)
            return false
        }

        // Creation failure clears the entry flag and reports 5003 through liveCallback.onFailed,
        // which still applies the onResume check.
        if (engine == null) {
            initEngineAsync(null, 4000L) { ok ->
                if (!ok) {
                    enteringRoom.set(false)
                    liveCallback.onFailed(5003, StringDecoder.decode("r tiiumtito cent"))
                } else {
                    mainHandler.post(SwitchRunnable(renderView, 10))
                }
            }
            return false
        }

        addCallBack(this.liveCallback)

        // Engine configuration is applied only when init returns 0 and the delegate exposes an
        // engine.
        val initCode = init(liveInfo)
        val muteMic = muteMicOnJoin

        delegate.engine?.let { eg ->
            if (initCode == 0) {
                eg.setChannelProfile(io.agora.rtc2.Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_AUDIENCE, delegate.clientRoleOptions )

                // Show, game and party video rooms enable video through setVideoEnable; take-mic
                // rooms count as video chat for configByLinkMode.
                val showRoom = liveInfo.isShowRoom() || liveInfo.isGameRoom() || liveInfo.isPartyVideoRoom()
                val isVideoChat=liveInfo.isSupportTakeMicRoom()
                Logger.log(
                    TAG,
                    StringDecoder.decode("inieaoeElVsbd=") + showRoom +
                        StringDecoder.decode(",rco=TSMapptesikui") + isVideoChat
                )
                Logger.log(TAG, StringDecoder.decode("stMdu=uoelh") + muteMic)
                // A null render view is passed as the isLive flag.
                configByLinkMode(renderView == null, muteMic, isVideoChat)
                eg.setParameters(StringDecoder.decode("{demS\"oaH uie}uu\"il:sneocVhI.tadMeea.de0"))
                // These two FeatureFlags values feed setAudioProfile's profile and scenario
                // parameters.
                val sampleRate = FeatureFlags.getBatchSize()
                val channelCnt = FeatureFlags.retryLimit
                setAudioProfile(sampleRate, channelCnt)
                Logger.log(TAG, StringDecoder.decode("afouel=iordiP") + sampleRate + "," + channelCnt)
                setDefaultAudioRouteToSpeakerphone(true)
                muteLocalAudioStream(muteMic)
                muteAllRemoteAudioStreams(muteMic)
                setVideoEnable(showRoom)
                // Local capture of both audio and video is switched off, so the client starts as a
                // pure audience member whatever the mute flag.
                eg.enableLocalAudio(false)
                eg.enableLocalVideo(false)
                Logger.log(TAG, StringDecoder.decode("icsvtigeC=nsn  eneomcnnaiictdsEtuire,Ro") + renderView)
            }
        }
        // Runs even when init failed. Because it comes after the general profile, the game-room
        // profile from batchSize and queueLimit overrides it.
        if(liveInfo.isGameRoom()){
            setMediaVolumeInHeadSet(StringDecoder.decode("0"))
            val sampleRate = FeatureFlags.batchSize.value.toInt()
            val channelCnt= FeatureFlags.queueLimit.value.toInt()
            setAudioProfile(sampleRate,channelCnt)
            Logger.log(TAG, StringDecoder.decode("gied=Peiruaofmao l") + sampleRate + "," + channelCnt)
        }
        Logger.log(
            TAG,
            StringDecoder.decode("uHn reeric=ipl  tRtes") + initCode +
                StringDecoder.decode(",m=etoG.)(isoRima") + liveInfo.isGameRoom()
        )
        channelReady = initCode == 0
        return channelReady
    }

    @JvmStatic
    fun joinChannelForRoom(): Int {
        val liveInfo = channelInfo ?: return -1
        updateLiveInfo(liveInfo)

        // Re-joining the current room posts a sticky TimeoutError(20484) and returns without a
        // join. rtcSwitchRoom clears currentRoomId first, so a leave-then-rejoin passes.
        if (currentRoomId == liveInfo.getRoomId()) {
            Logger.e(TAG, StringDecoder.decode("u Ceinsaanos nh jdleerh"))
            EventBus.postSticky(TimeoutError(20484, null))
            return -17
        }

        joinStartTime = SystemClock.elapsedRealtime()

        val gate = DefaultGate.gate
        val roomId = liveInfo.getRoomId() ?: StringDecoder.decode("")

        // The join event is skipped only when the gate is enabled and the version is unsupported.
        if (!gate.enabled || gate.isVersionSupported()) {
            val primaryKey = DefaultGate.primaryKey
            LogHelper.i(
                StringDecoder.decode("Tlehcican"),
                StringDecoder.decode("action:") + primaryKey + StringDecoder.decode(",:roi_odm") + roomId
            )
            // The registry result must be a TrackEvent; any other type throws a ClassCastException
            // here.
            val joinEvent = Registry.getService(primaryKey) as TrackEvent
            joinEvent.withParam(StringDecoder.decode("room_id"), roomId)
            joinEvent.withTimeout(0)
            joinEvent.flush()
        }
        val joinRes = delegate.joinChannel(true)
        Logger.log(TAG, StringDecoder.decode("un1i=hreaojCnesn l") + joinRes)
        // -7 triggers a throttled reset; -17 also posts the sticky TimeoutError(20484); 0 records
        // the room and the joined state; any other code is reported with its duration.
        when (joinRes) {
            -7 -> {
                resetRtcSession()
            }
            -17 -> {
                EventBus.postSticky(TimeoutError(20484, null))
                resetRtcSession()
            }
            0 -> {
                currentRoomId = channelInfo?.getRoomId()
                joined = true
                pendingLeave = false
            }
            else -> {
                reportJoinError(joinRes, liveInfo.getRoomId() ?: StringDecoder.decode(""))
            }
        }

        return joinRes }

    /**
     * Throttled. With lastResetTime at T, a call at T+90000 does nothing, while a call at T+130000
     * resets, posts TimeoutError(20483) and restamps the time.
     */
    fun resetRtcSession() {
        if (System.currentTimeMillis() - lastResetTime > RESET_INTERVAL) {
            rtcReset()
            EventBus.postSticky(TimeoutError(20483, null))
            Logger.e(TAG, StringDecoder.decode("eArnianeCTtgR"))
            lastResetTime = System.currentTimeMillis()
        }
    }

    @JvmStatic
    fun reportJoinError(joinRes: Int, roomId: String) {
        // Measured only when a start time is pending, and zeroed afterwards so a second report
        // gets 0. For example, a start of 5000 and a current time of 6200 give 1200.
        val duration: Long = joinStartTime.takeIf { it > 0 }
            ?.let {
                (SystemClock.elapsedRealtime() - it).also { joinStartTime = 0L }
            } ?: 0L

        // A value over an hour, such as one from a stale start time, is reported as 0.
        val safeDuration = if (duration > HOUR_MS)  0L else duration
        // Falls back from the argument to channelInfo's room id, then to the decoded default.
        val safeRoomId = roomId.takeIf { it.isNotEmpty() }
            ?: channelInfo?.getRoomId()
            ?: StringDecoder.decode("")

        val gatesMsg = StringDecoder.decode("")
        val gate = DefaultGate.gate

        // Uses the same gate rule as the join event in joinChannelForRoom.
        if (!gate.enabled || gate.isVersionSupported()) {
            val secondaryKey = DefaultGate.secondaryKey
            LogHelper.i(StringDecoder.decode("Tlehcican"), buildString {
                append(StringDecoder.decode("action:"))
                append(secondaryKey)
                append(StringDecoder.decode(",:roi_odm"))
                append(safeRoomId)
                append(StringDecoder.decode(",no:utadir"))
                append(safeDuration)
                append(StringDecoder.decode(",oec:d"))
                append(joinRes)
                append(StringDecoder.decode(",gs:m"))
                append(gatesMsg)
            })

            val errorEvent = Registry.getService(secondaryKey) as TrackEvent
            errorEvent.withParam(StringDecoder.decode("room_id"), safeRoomId)
            errorEvent.withParam(StringDecoder.decode("duaoirnt"), safeDuration.toString())
            errorEvent.withParam(StringDecoder.decode("coed"), joinRes.toString())
            errorEvent.withParam(StringDecoder.decode("mgs"), gatesMsg)
            errorEvent.withTimeout(0)
            errorEvent.flush()
        }
    }

    override fun startPreview(sourceType: Constants.VideoSourceType?): Int {
        return delegate.startPreview(sourceType)
    }

    override fun stopPreview(): Int {
        return delegate.stopPreview()
    }

    override fun createRendererView(): View? {
        return delegate.createRendererView()
    }

  override fun removeRenderView() {
        delegate.removeRenderView()
    }

    override fun init(info: LiveChannelInfo?): Int {
        return delegate.init(info)
    }

    override fun updateLiveInfo(info: LiveChannelInfo?) {
        delegate.updateLiveInfo(info)
    }

    override fun configByLinkMode(isLive: Boolean, muteMic: Boolean, isVideoCall: Boolean): Int {
        return delegate.configByLinkMode(isLive, muteMic, isVideoCall)
    }

    override fun setupRemoteVideo(canvas: VideoCanvas?): Int {
        return delegate.setupRemoteVideo(canvas)
    }

    override fun setRemoteVideoRender(uid: Int, view: ViewGroup, mirror: Boolean): Int {
       return delegate.setRemoteVideoRender(uid, view, mirror)
    }
    override fun muteRemoteAudioStream(uid: Int, mute: Boolean): Int {
        return delegate.muteRemoteAudioStream(uid, mute)
    }

    override fun muteRemoteVideoStream(uid: Int, mute: Boolean): Int {

        return delegate.muteRemoteVideoStream(uid, mute)
    }

    override fun setupLocalVideo(view: VideoCanvas): Int {
        return delegate.setupLocalVideo(view)
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        return delegate.muteLocalVideoStream(muted)
    }

    /**
     * The audio mute result is discarded; only the video mute result is returned.
     */
    override fun muteAudioAndVideo(uid: Int, mute: Boolean): Int {
            Logger.log(TAG, StringDecoder.decode("moouud\uff0cd==deAsndeAulaieiVtfi") + uid)
            muteRemoteAudioStream(uid, mute)
            return delegate.muteRemoteVideoStream(uid, mute)
        }

    override fun enableLocalVideo(enable: Boolean): Int {
        return delegate.enableLocalVideo(enable)
    }

    override fun leaveChannel(): Int {
        return delegate.leaveChannel()
    }

    override fun leaveMic(): Int {
        return delegate.leaveMic()
    }

    override fun switchCamera(): Int {
        return delegate.switchCamera()
    }

    override fun setMediaVolumeInHeadSet(volume: String): Int {
        return delegate.setMediaVolumeInHeadSet(volume)
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        return delegate.muteLocalAudioStream(muted)
    }

    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        return delegate.muteAllRemoteAudioStreams(muted)
    }

    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        return delegate.muteAllRemoteVideoStreams(muted)
    }
    override fun enableVideo(enable: Boolean): Int {
        return delegate.enableVideo(enable)
    }
    override fun enableLocalAudio(enable: Boolean): Int {
        return delegate.enableLocalAudio(enable)
    }
    override fun takeMic(): Int {
        return delegate.takeMic()
    }

    override fun updateRoleOption(block: (ClientRoleOptions) -> Unit) {
        delegate.updateRoleOption(block)
    }

    /**
     * Uses the delegate's current clientRoleOptions.
     */
    override fun setClientRole(role: Int): Int {
        return delegate.setClientRole(role, delegate.clientRoleOptions)
    }

    override fun setClientRole(role: Int, options: ClientRoleOptions?): Int {
        return delegate.setClientRole(role, options)
    }

    /**
     * A null callback is ignored.
     */
    override fun addCallBack(callback: ILiveCallback?) {
        Logger.d(TAG, StringDecoder.decode("aalCdaB kldc") + callback)
        callback?.let { cb -> delegate.addCallBack(cb) }
    }

    override fun joinChannel(mute: Boolean): Int {
        return delegate.joinChannel(mute)
    }

    override fun removeCallBack(callback: ILiveCallback?) {
        Logger.d(TAG, StringDecoder.decode("rlmaCo keeBlvca") + callback)
        delegate.removeCallBack(callback)
    }

    override fun getCallId(): String {
            return delegate.getCallId()
    }

    override fun setVideoEnable(enable: Boolean): Int {
        return delegate.setVideoEnable(enable)
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        return delegate.adjustAudioMixingVolume(volume)
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        return delegate.adjustAudioMixingPublishVolume(volume)
    }

    override fun pauseAudioMixing(): Int {
        return delegate.pauseAudioMixing()
    }

    override fun resumeAudioMixing(): Int {
        return delegate.resumeAudioMixing()
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        return delegate.setEnableSpeakerphone(enabled)
    }

    override fun setDefaultAudioRouteToSpeakerphone(enabled: Boolean): Int {
        return delegate.setDefaultAudioRouteToSpeakerphone(enabled)
    }

    override fun startAudioMixing(filePath: String?, loopback: Boolean, replace: Boolean, cycle: Int,position: Int): Int {
        return delegate.startAudioMixing(filePath, loopback, replace, cycle,position)
    }

    override fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean,  startPos: Int): Int {
        return delegate.playEffect(soundId, filePath, loopCount, pitch, pan, gain, publish, startPos)
    }

    override fun stopEffect(soundId: Int): Int {
        return delegate.stopEffect(soundId)
    }

    override fun stopAllEffects(): Int {
        return delegate.stopAllEffects()
    }

    override fun getAudioMixingCurrentPosition(): Int {
        return delegate.getAudioMixingCurrentPosition()
    }

    /**
     * The delegate is always released. Engine teardown happens only when isEngineRelease is true:
     * counter zeroed, channel left, relay stopped, remote view cleared, flags reset. The engine
     * reference stays set, so a later rtcInit returns it.
     */
    override fun release(isEngineRelease: Boolean) {
        Logger.log(TAG, StringDecoder.decode("mesAS etR=isaamlieLellvgnier") + isEngineRelease)
        delegate.release(isEngineRelease)
        if (isEngineRelease) {
            sessionCounter.set(0)
            val leaveChannelResult = engine?.leaveChannel()
            engine?.stopChannelMediaRelay()
            engine?.setupRemoteVideo(null)
            Logger.log(TAG, StringDecoder.decode("rotsr=Dcyet") + leaveChannelResult)
            rtcReset()
        }
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        return delegate.setAudioProfile(profile, scenario)
    }

    override fun onLifecycleChanged(event: Int) {
        delegate.onLifecycleChanged(event)
    }

    /**
     * A no-op while no engine exists.
     */
    override fun setBeautyEffectOptions(enabled: Boolean) {
        Logger.log(TAG, StringDecoder.decode("acEoelaafbBgya aet=eurn") + enabled)
        engine?.setBeautyEffectOptions(enabled, beautyOptions)
    }

    /**
     * Returns an existing engine, waits for another thread's creation, or builds one. It registers
     * callbacks on the creating path and on the fast path.
     */
    fun createEngine(callback: RtcEventCallback?): RtcEngine? {
        Logger.log(TAG, StringDecoder.decode("rncrtIlatietnnI"))
        // Clears initPending first, so a scheduled async request counts as consumed once it
        // reaches here.
        synchronized(engineLock) {
            initPending = false
        }

        // Fast path without the lock; the check is repeated under the lock below.
        val exist = engine
        if (exist != null) {
            callback?.let { rtcAddCallback(it) }
            addCallBack(this.liveCallback)
            return exist
        }

        var needCreate = false
        var eng: RtcEngine? = null
        synchronized(engineLock) {
            eng = engine
            if (eng == null) {
                if (engineCreating) {
                    // The main thread never waits and gets whatever is set, possibly null.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        return engine
                    }

                    // another thread is creating the engine; wait for it up to 4 seconds
                    val deadline = SystemClock.elapsedRealtime() + 4000L
                    // wait releases engineLock in 50 ms slices until the creator finishes, an
                    // engine appears, or 4000 ms pass. On timeout the result may be null.
                    while (engineCreating && engine == null && SystemClock.elapsedRealtime() < deadline) {
                        engineLock.wait(50L)
                    }
                    return engine
                }

                // This thread claims creation; the slow create call then runs outside the lock.
                engineCreating = true
                initPending = false
                needCreate = true
            }
        }

        if (needCreate) {
            try {
                val app = AppContextHolder.application

                val cfg = RtcEngineConfig().apply {
                    mContext = app
                    mAppId = AppIdHelper.buildAppId(
                        ServiceLocator.get(ConfigReader::class.java).getAppId(),
                        RelationMessageStatus.getAppKey(app)
                    )
                    mEventHandler = eventHandler
                }

                // Log size is capped at 20 MB; for example, a flag value of 50 becomes 20, or
                // 20480 KB.
                val logSizeMb = FeatureFlags.logFileSizeMb.value.toInt().coerceAtMost(20)
                val logConfig = RtcEngineConfig.LogConfig().apply {
                    level = Constants.LogLevel.getValue(Constants.LogLevel.LOG_LEVEL_INFO)
                    fileSizeInKB = logSizeMb * 1024
                }
                cfg.mLogConfig = logConfig
                val created = RtcEngine.create(cfg)

                // Publishes the engine only if still null, then notifyAll wakes the threads
                // looping in the wait above.
                synchronized(engineLock) {
                    if (engine == null) {
                        engine = created
                    }
                    engineCreating = false
                    initPending = false
                    engineLock.notifyAll()
                }

                Logger.log(TAG, StringDecoder.decode("rtItic=n") + engine + StringDecoder.decode(",goeSLaozgair=") + logSizeMb)

                // The score is queried from the engine only when the cache holds nothing positive,
                // and the result is cached.
                var score = DeviceScoreCache.score
                if (score <= 0) {
                    score = engine?.queryDeviceScore() ?: 0
                    DeviceScoreCache.score = score
                }
                deviceScore = score
                var cachedScore = DeviceScoreCache.score
                if (cachedScore <= 0) {
                    cachedScore = engine?.queryDeviceScore() ?: 0
                    DeviceScoreCache.score = cachedScore
                }
                // For example, 90 gives 2, 80 gives 1, and 70 or an unavailable score of 0 gives
                // 0.
                qualityLevel = when {
                    cachedScore >= BEAUTY_THRESHOLD -> 2
                    cachedScore < LOW_QUALITY_THRESHOLD -> 0
                    else -> 1
                }
                // Persisted under the same keys the init block reads.
                KvStore.putValue(qualityLevel, StringDecoder.decode("kce_delivev_yeel"))
                KvStore.putValue(deviceScore, StringDecoder.decode("kce_drsiveo_ycee"))

                val scoreEvent = EventBuilder(StringDecoder.decode("av_roaeecdgi")).apply {
                    putParam(StringDecoder.decode("sroec"), deviceScore.toString())
                    putParam(StringDecoder.decode("levle"), qualityLevel.toString())
                }
                EventReporter.report(scoreEvent, false, 3)

                Logger.log(
                    TAG,
                    StringDecoder.decode("qi=cecereruDSeyov") + deviceScore +
                        StringDecoder.decode("\uff0ceidle=vLeevc") + qualityLevel
                )
            } catch (
                e: Exception) {
                Logger.e(
                    TAG,
                    StringDecoder.decode("inrteRrE=egticnroin ") + e
                )
                // On failure the state is reset under the lock and waiters are woken; they then
                // return null.
                synchronized(engineLock) {
                    engine = null
                    engineCreating = false
                    initPending = false
                    engineLock.notifyAll()
                }
                val errorEvent = EventBuilder(StringDecoder.decode("ainto_agir")).apply {
                    putParam(StringDecoder.decode("egrom_rsr"), e.toString())
                }
                EventReporter.report(errorEvent, false, 3)
            }

            // Callbacks are registered even after a failed creation, and the returned engine may
            // be null.
            callback?.let { rtcAddCallback(it) }
            addCallBack(this.liveCallback)
            return engine
        }

        // The engine another thread set between the fast path and the locked check.
        return eng
    }

    /**
     * Registers callbacks first. With an engine, the completion is posted to the main thread.
     * Otherwise it is queued, and only the first request while nothing is pending schedules a
     * creation plus a timeout task.
     */
    fun initEngineAsync(
        callback: RtcEventCallback?,
        timeoutMs: Long,
        n_: ((Boolean) -> Unit)?
    ) {
        callback?.let { rtcAddCallback(it) }
        addCallBack(this.liveCallback)
        if (engine != null) {
            n_?.let { mainHandler.post(TaggedRunnable(n_, 7)) }
            return
        }

        val zu = Ref.IntRef()

        synchronized(engineLock) {
            n_?.let { pendingCallbacks.add(it) }
            // A request arriving while creation is running or pending only adds its callback.
            if (engineCreating || initPending) return
            initPending = true
            linkMode = -1
            requestSeq += 1
            zu.element = requestSeq
        }

        // The executor task and the delayed FlushTask share the IntRef holding this request's
        // sequence number.
        engineExecutor.execute(UiActionRunnable(zu, 8))

        mainHandler.postDelayed(FlushTask(timeoutMs, zu), timeoutMs)

    }

    /**
     * The fast path reuses the previous room's engine setup (channelReady stays true): it replaces
     * channel info if given, leaves a joined channel, clears currentRoomId so the same-room check
     * passes, and rejoins. On -7 it falls back to a full entry.
     */
    override fun rtcSwitchRoom(id: String, info: LiveChannelInfo?) {
        if (channelReady && enteringRoom.get()) {
            info?.let { channelInfo = it }
            if (joined) {
                val res = delegate.leaveChannel()
                Logger.d(
                    TAG,
                    StringDecoder.decode("rhanilntv oaRholewtc eS mcec") + currentRoomId +
                        StringDecoder.decode(" rstle=u") + res
                )
                currentRoomId = StringDecoder.decode("")
                joined = false
            }
            val joinRes = joinChannelForRoom()
            Logger.d(
                TAG,
                StringDecoder.decode("rhietolRcSjt c cnhmonniwao ") + info?.getLiveId() +
                    StringDecoder.decode(" rstle=u") + joinRes
            )
            if (joinRes == -7) {
                // Clearing the flag first lets rtcEnterRoom get past its entry guard.
                enteringRoom.set(false)
                rtcEnterRoom(id, null)
            }
           return
        }

        // Without a configured, in-progress entry, a full entry is run, with the guard flag
        // cleared first.
        enteringRoom.set(false)
        rtcEnterRoom(id, null)

        Logger.d(TAG, StringDecoder.decode("rhcocEtorttieomtmwSRroR cn"))
    }

}

/*
 * Wraps an RtcEngine obtained from RtcManager behind the ILivePusher interface, so callers can
 * publish, preview, relay and mix audio without touching the engine directly. init(context,
 * config) copies token, channel and uid out of the config, then configures the engine as a
 * live-broadcast broadcaster (encoder, capture format, audio routing, volumes, beauty). Engine
 * events arrive in rtcEventHandler, which forwards selected ones to the single current callback
 * and posts log messages to the main thread; only onUserMuteVideo goes to every registered
 * callback. Most other methods delegate to rtcEngine and return -1 when it is null. Several paths
 * dereference commonConfig or pushConfig with !!, so init(context, config) must run before them.
 */
package app.live6

import StringDecoder.StringDecoder as StringDecoder2

import app.context5.AppContextHolder2
import app.calltask.AppConfig
import app.calltask.DiagnosticsManager
import app.calltask.StreamType
import app.dispatch3.ErrorLog.CameraErrorLogger
import app.core4.Logger
import app.live6.StatsKeys
import app.user3.UserManager
import encoder.EncoderConfigs
import app.live.rtc.FeatureFlags
import app.live.rtc.RtcEventCallback
import app.live.rtc.RtcManager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILivePusher
import com.prirerex.lite.vibe.app.pusher.cmm_interface.IPushLog
import com.prirerex.lite.vibe.app.pusher.cmm_interface.LiveCommonConfig
import com.prirerex.lite.vibe.app.pusher.cmm_interface.LivePushConfig
import com.prirerex.lite.vibe.app.pusher.cmm_interface.PushLog.INSTANCE as PushLog

import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.BeautyOptions
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.ChannelMediaInfo
import io.agora.rtc2.video.ChannelMediaRelayConfiguration
import io.agora.rtc2.video.VideoCanvas

class AgoraPusher : ILivePusher {
    private var rtcEngine: RtcEngine? = null
    private var localContainer: ViewGroup? = null
    private var localView: View? = null
    private var pushConfig: LivePushConfig? = null
    private var commonConfig: LiveCommonConfig? = null
    private var token: String? = StringDecoder2.decode("")
    private var channelName: String? = StringDecoder2.decode("")
    /**
     * Zero makes joinChannel return -1 without joining, so a real uid must arrive through init or
     * updateConfig first.
     */
    private var uid = 0

    /**
     * Every callback registered through addCallBack, without duplicates; only onUserMuteVideo
     * walks this list.
     */
    private val callbacks = mutableListOf<ILiveCallback>()
    /**
     * Most recently added callback and the only one most events reach; removeCallBack and release
     * set it to null, which silences those events.
     */
    private var callback: ILiveCallback? = null
    /**
     * Face presence last reported to the callback; init resets it to false so the first detected
     * face in a new session is reported again.
     */
    private var hasFace = false

    /**
     * Log messages from engine events are queued here as LogRunnable instances and run later on
     * the main looper, not inside the event method.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private fun postToMainHandler(logMessage: String) {
        mainHandler.post(LogRunnable(this, logMessage))
    }

    /**
     * Requires config.commonConfig to be non-null; the !! on the next lines throws otherwise. When
     * videoConfig is null the delegated init gets a null container.
     */
    @Synchronized
    override fun init(context: Context, config: LivePushConfig): Int {
        commonConfig = config.commonConfig
        pushConfig = config
        token = commonConfig!!.token
        channelName = commonConfig!!.channelName
        uid = commonConfig!!.uid
        hasFace = false
        return init(context, config.videoConfig?.localContainer)
    }

    @Synchronized
    override fun init(context: Context, container: ViewGroup?): Int {
        localContainer = container
        var ret = 0
        try {
            // When RtcManager hands back null, rtcInit already calls onFailed(5003) and the run
            // block is skipped; the check after the try then reports 5003 a second time.
            rtcInit()
            rtcEngine?.run {
                setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING)
                setClientRole(Constants.CLIENT_ROLE_BROADCASTER)

                setParameters(StringDecoder2.decode("{dlfmweierefcai_leae vst}n_aer\"fa.dor_stt.tbs:\"_ro"))
                // Reads pushConfig with !!, so calling only this overload without a prior config
                // throws here and ends in the catch.
                applyEncoderConfig()

                setDefaultAudioRoutetoSpeakerphone(true)

                // One flag switches the video module and local camera capture together.
                if (commonConfig!!.enableVideo) {
                    enableVideo()
                    enableLocalVideo(true)
                } else {
                    disableVideo()
                    enableLocalVideo(false)
                }
                enableAudio()
                // disableLocalAudio turns off microphone capture while the audio module itself
                // stays enabled.
                enableLocalAudio(!commonConfig!!.disableLocalAudio)
                // In the Agora SDK 100 keeps the signal at its original level for both playback
                // and recording.
                adjustPlaybackSignalVolume(100)
                adjustRecordingSignalVolume(100)
                muteLocalAudioStream(false)
                muteAllRemoteAudioStreams(false)
                muteLocalVideoStream(false)
                if (commonConfig!!.isSupportTakeMic) {
                    // Volume reports (every 400 ms, smoothing 3, no voice-activity flag) feed
                    // onAudioVolumeIndication only when take-mic support is on.
                    enableAudioVolumeIndication(400, 3, false)
                }
                val beautyEnabled = commonConfig!!.enableFaceBeauty
                // The same flag goes to RtcManager and to the engine, which gets default
                // BeautyOptions.
                RtcManager.setBeautyEffectOptions(beautyEnabled)
                setBeautyEffectOptions(beautyEnabled, BeautyOptions())
                Logger.ErrorLogger.debug(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("aaBoetnaeulgeF abc=yare") + beautyEnabled)

                // The qualified receiver calls the pusher's own wrapper, not the engine method of
                // the same name that run would otherwise resolve to.
                this@AgoraPusher.setEnableSpeakerphone(true)
                this@AgoraPusher.setAudioProfile(
                    FeatureFlags.getBatchSize(),
                    FeatureFlags.retryLimit
                )
                Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("afouel=iordiP") + FeatureFlags.getBatchSize() + "," + FeatureFlags.retryLimit)

                // Also the pusher's wrapper; stops any relay still active on the shared engine
                // before a new session starts.
                this@AgoraPusher.stopChannelMediaRelay()
            }
        } catch (e: Exception) {
            rtcEngine = null
            PushLog.e(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("ir nro tEniro") + e)
        }
        if (rtcEngine == null) {
            callback?.onFailed(5003, StringDecoder2.decode("iorrie nrt"))
            ret = -1
        }
        return ret
    }

    /**
     * Registers rtcEventHandler with RtcManager while obtaining the engine, so events start
     * flowing to this pusher from here on.
     */
    @Synchronized
    private fun rtcInit() {
        rtcEngine = RtcManager.rtcInit(rtcEventHandler)
        if (rtcEngine == null) {
            callback?.onFailed(5003, StringDecoder2.decode("mnlil cnigne tRsEu"))
        }
    }

    /**
     * Each event reads callback at delivery time; many of them post a log only when a callback is
     * set, so with no callback nothing is logged either.
     */
    private val rtcEventHandler = object : RtcEventCallback {
        // onSuccess(6, uid, channel) goes out only with a callback, but muting remote video and
        // applying face detection always happen. The null channel falls back to a decoded default.
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            if (callback != null) {
                postToMainHandler(StringDecoder2.decode("oadh=noueCnn,Jnlii") + uid + StringDecoder2.decode(",=eaesldp") + elapsed)
                callback?.onSuccess(
                    6, uid,
                    channel?: StringDecoder2.decode("")
                )
            }
            muteAllRemoteVideoStreams(true)
            // Uses commonConfig!!, so a join event arriving before init would throw here.
            enableFaceDetection(commonConfig!!.enableFaceDetect)
        }

        override fun onRtcFailure() {
            val logMessage = StringDecoder2.decode("otnonsnceiooCLnt")
            postToMainHandler(logMessage)
            callback?.onFailed(5002, StringDecoder2.decode("otnonsnceiooCLnt"))
        }

        // Maps the engine code to the callback's code: 17 gives 5006, 18 gives 5007, 109 and 110
        // give 5001, and any other code is offset by 10000, so 101 becomes 10101.
        override fun onUserJoined(code: Int) {
            if (callback != null) {
                Logger.ErrorLogger.error(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("onrroE r") + code)
                when (code) {
                    17 -> callback?.onFailed(5006)
                    18 -> callback?.onFailed(5007)
                    110, 109 -> callback?.onFailed(5001)
                    else -> callback?.onFailed(code + 10000)
                }
            }
        }

        // Only code is passed on as onSuccess(14, code); uid and state are dropped.
        override fun onRtmpStreamingStatus(code: Int, uid: Int, state: Int, extra: Int) {
            if (callback != null) {
                postToMainHandler(StringDecoder2.decode("oeedieontdrdio,muiFcoRtVe=dDse") + code + StringDecoder2.decode(",=eaesldp") + extra)
                callback?.onSuccess(14, code)
            }
        }

        override fun onAudioVolumeIndication(
            speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?,
            totalVolume: Int,
        ) {
            callback?.onAudioVolumeIndication(speakers, totalVolume)
        }

        // Null stats report 0 bitrate and frame rate; the fourth slot is always 0 and the last
        // carries encodedBitrate, under PREFIX_KEY.
        override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
            if (callback != null) {
                val bitrate = stats?.sentBitrate ?: 0
                val frameRate = stats?.sentFrameRate ?: 0
                val encodedBitrate = stats?.encodedBitrate
                callback?.onRtcAudioVideoStats(StatsKeys.PREFIX_KEY, bitrate, frameRate, 0, encodedBitrate ?: 0)
            }
        }

        // Unlike the local stats, this runs without a callback check and puts frozenRate in the
        // last slot, under SUFFIX_KEY.
        override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
            val bitrate = stats?.receivedBitrate ?: 0
            val frameRate = stats?.rendererOutputFrameRate ?: 0
            val frozenRate = stats?.frozenRate ?: 0
            callback?.onRtcAudioVideoStats(StatsKeys.SUFFIX_KEY, bitrate, frameRate, 0, frozenRate)
        }

        override fun onLastmileQuality(quality: Int) {
        }

        // txQuality is only logged; the callback receives onSuccess(13, uid).
        override fun onNetworkQualityChanged(uid: Int, txQuality: Int) {
            if (callback != null) {
                postToMainHandler(StringDecoder2.decode("ofdf=isunOrl,Uneei") + uid + StringDecoder2.decode(",ranoe=s") + txQuality)
                callback?.onSuccess(13, uid)
            }
        }

        override fun onRemoteSubscribed(uid: Int, elapsed: Int) {
        }

        override fun onAudioQualityChanged(quality: Int, delay: Int, lost: Int, rate: Int) {
        }

        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
        }

        // The state change reaches the callback before the log is posted.
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            if (callback != null) {
                val logMessage =
                    StringDecoder2.decode("ote,Cnneia=SdnhoCneotstagacettn") + state + StringDecoder2.decode(",= eosrna") + reason
                callback?.onConnectionStateChanged(state, reason)
                postToMainHandler(logMessage)
            }
        }

        override fun onLocalVideoStateChanged(state: Int, error: Int) {
            callback?.let {
                postToMainHandler(StringDecoder2.decode("leoSletdiotacaV=") + state + StringDecoder2.decode(", rroe=r") + error)
                it.onLocalVideoStateChanged(state, error)
            }
        }

        override fun onVideoStopped() {
        }

        override fun onLeaveChannel() {
        }

        override fun onRemoteAudioStopped() {
        }

        override fun onFirstFrameSent() {
        }

        override fun onAudioRouteChanged(routing: Int, oldRouting: Int) {
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int, elapsed: Int) {
        }

        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int) {
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            // A callback that throws is logged, and the event still goes to the callbacks later in
            // the list.
            val snapshot = synchronized(this@AgoraPusher) { callbacks.toList() }
            snapshot.forEach { c ->
                try {
                    c.onUserMuteVideo(uid, muted)
                } catch (e: Exception) {
                    CameraErrorLogger.logError("dic t srrFoo-hrerrquaEcey", StringBuilder(), e, Logger.ErrorLogger, StringDecoder2.decode("xhs-log"))
                }
            }
        }

        override fun onEngineWarning() {
        }

        // Forwarded and logged whether or not a callback is set; the safe call just skips delivery
        // when none is.
        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
            val logMessage =
                StringDecoder2.decode("ollCshiadCaeaeS nttdnnhaaetyRn=Maegeet") + state + StringDecoder2.decode(",oec=d") + code
            postToMainHandler(logMessage)
            callback?.onChannelMediaRelayStateChanged(state, code)
        }

        override fun onPlayerReady() {
        }

        override fun onTokenPrivilegeWillExpire(token: Int) {
        }

        override fun onAudioPublishStateChanged(channel: String?, oldState: Int, newState: Int, elapsed: Int) {
        }

        override fun onVideoPublishStateChanged(source: Constants.VideoSourceType, channel: String?, oldState: Int, newState: Int, elapsed: Int) {
        }

        override fun onFacePositionChanged(
            imageWidth: Int,
            imageHeight: Int,
            vFaces: Array<out IRtcEngineEventHandler.AgoraFacePositionInfo>?,
        ) {
            // Reports only transitions: faces seen in three frames then none gives one true and
            // one false, not four calls.
            callback?.let {
                // A null or empty array counts as no face; the positions themselves are not
                // forwarded.
                val firstFace = vFaces != null && vFaces.isNotEmpty()
                val needReport = hasFace != firstFace
                if (needReport) {
                    hasFace = firstFace
                    it.onFacePositionChanged(imageWidth, imageHeight, firstFace)
                }
            }
        }

        // Callback receives onSuccess(12, oldRole); newRole appears only in the log.
        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            if (callback != null) {
                postToMainHandler(StringDecoder2.decode("oi=nU,Jsdinrdeeuo") + oldRole + StringDecoder2.decode(",=eaesldp") + newRole)
                callback?.onSuccess(12, oldRole)
            }
        }

        // Callback receives onSuccess(9) with no further data.
        override fun onAudioDeviceReady() {
            if (callback != null) {
                postToMainHandler(StringDecoder2.decode("oheeaevCnLnnal"))
                callback?.onSuccess(9)
            }
        }

        override fun onNetworkTypeChanged(type: Int) {
        }

        // Only logged; the callback is not told about stream message errors.
        override fun onStreamMessageError(info: String?, state: Int, code: Int) {
            if (callback != null) {
                val logMessage =
                    StringDecoder2.decode("ortgetadRia=mntSta,esgnhtSpnCtaeme") + state + StringDecoder2.decode(",ed=eCr or") + code + StringDecoder2.decode(",lr=u") + info
                postToMainHandler(logMessage)
            }
        }

        override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
        }

        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            callback?.onAudioMixingStateChanged(state, reason)
        }

        // Traffic goes to DiagnosticsManager even with no callback, classed as LIVE when video is
        // enabled and VOICE_CHAT otherwise; commonConfig!! requires init.
        override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
            if (stats != null) {
                val channel = channelName ?: StringDecoder2.decode("")
                val uplinkBytes = stats.txBytes
                val downlinkBytes = stats.rxBytes
                val streamType = if (commonConfig!!.enableVideo) {
                    StreamType.LIVE
                } else {
                    StreamType.VOICE_CHAT
                }
                DiagnosticsManager.reportStream(channel, uplinkBytes, downlinkBytes, streamType)
            }

            // CPU and memory figures reach the callback only when both it and stats are present.
            if (callback != null && stats != null) {
                callback?.onRtcStats(stats.cpuAppUsage, stats.memoryAppUsageRatio, stats.memoryTotalUsageRatio)
            }
        }

        override fun onStreamClosed() {
        }

        // Only logged; the second value logged is the width.
        override fun onRemoteVideoSubscribed(uid: Int, width: Int) {
            if (callback != null) {
                postToMainHandler(StringDecoder2.decode("oue=dhotdoeSLCAcgnnltaaai") + uid + StringDecoder2.decode(", rroe=r") + width)
            }
        }
    }

    @Synchronized
    override fun onLifecycleChanged(state: Int) {
    }

    @Synchronized
    override fun addCallBack(cb: ILiveCallback?) {
        cb?.let {
            if (!callbacks.contains(it)) {
                callback = it
                callbacks.add(it)
            }
        }
    }

    @Synchronized
    override fun removeCallBack(cb: ILiveCallback?) {
        callbacks.remove(cb)
        callback = null
    }

    @Synchronized
    override fun leaveChannel(): Int {
        return rtcEngine?.leaveChannel() ?: -1
    }

    /**
     * Clears the callback first so events during teardown reach no one, then stops preview and
     * unregisters the handler. rtcEngine, the callbacks list and the channel membership are left
     * as they are.
     */
    override fun release() {
        callback = null
        stopPreview()
        RtcManager.rtcRemoveCallback(rtcEventHandler)
        localView = null
        Logger.ErrorLogger.debug(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("release"))
    }

    @Synchronized
    override fun updateConfig(config: LiveCommonConfig) {
        token = config.token
        channelName = config.channelName
        uid = config.uid
        commonConfig!!.channelName = config.channelName
        commonConfig!!.token = config.token
        commonConfig!!.enableFaceDetect = config.enableFaceDetect
    }

    @Synchronized
    override fun enableAudioVideo(trackType: Int, enable: Boolean): Int {
        val engine = rtcEngine
        return if (trackType == 1) {
            if (enable) engine?.enableVideo() ?: -1 else engine?.disableVideo() ?: -1
        } else {
            if (enable) engine?.enableAudio() ?: -1 else engine?.disableAudio() ?: -1
        }
    }

    @Synchronized
    override fun joinChannel(token: String): Int {
        this.token = token
        return joinChannel(true)
    }

    @Synchronized
    override fun joinChannel(publishStream: Boolean): Int {
        val mediaOptions = ChannelMediaOptions().apply {
            autoSubscribeVideo = true
            autoSubscribeAudio = true
        }
        rtcEngine?.setParameters(StringDecoder2.decode("{d..r.hluuooholent.oiso:cceor\"\"ce}ta"))
        // The parameter string above is already applied even when this early return fires.
        if (uid == 0) {
            return -1
        }
        // Joins with the stored token, channelName and uid; optional info is null.
        val ret = rtcEngine?.joinChannel(token, channelName, null, uid)
        PushLog.d(
            StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("jnn=eenCe mminnCaNoaahhll")+ channelName +
            StringDecoder2.decode(",di=u") + uid +
            StringDecoder2.decode(",rstle=u") + ret
        )
        return ret ?: -1
    }

    @Synchronized
    override fun startPreview(useTextureView: Boolean): Int {
        if (RtcManager.isAndroid15OrLater() && useTextureView) {
            rtcEngine?.enableLocalVideo(false)
        }
        rtcEngine?.enableLocalVideo(true)

        return rtcEngine?.startPreview() ?: -1
    }

    override fun startPreview(sourceType: Constants.VideoSourceType?): Int {
        // A null sourceType uses the engine's default preview source.
        val ret = if (sourceType == null) {
            rtcEngine?.startPreview()
        } else {
            rtcEngine?.startPreview(sourceType)
        }
        val result = ret ?: -1
        Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("svttwe=reraiP") + result)
        return result
    }

    @Synchronized
    override fun stopPreview(): Int {
        return rtcEngine?.stopPreview() ?: -1
    }

    /**
     * Views are created with the application context; a SurfaceView is set as a media overlay so
     * it draws above another SurfaceView in the same window.
     */
    override fun createRenderView(useTextureView: Boolean): View {
        val context = AppContextHolder2.App.instance
        val view = if (useTextureView) {
            RtcEngine.CreateTextureView(context)
        } else {
            RtcEngine.CreateRendererView(context)
        }

        if (!useTextureView && view is SurfaceView) {
            view.setZOrderMediaOverlay(true)
        }
        return view
    }

    override fun setupLocalVideoRender(
        container: ViewGroup?,
        useTextureView: Boolean,
        replaceOldView: Boolean,
    ): Int {
        // Same container without replaceOldView returns 0 and keeps the existing view.
        if (container == localContainer && !replaceOldView) {
            Logger.ErrorLogger.debug(
                StringDecoder2.decode("dPAeuroah-qsgr"),
                StringDecoder2.decode("Saetvn eVea r.i  aocrintosteRe,ohiL ieopduedeinrnlwocdgm")
            )
            return 0
        }

        // Stored before the null check, so a null container clears localContainer and returns -1.
        localContainer = container
        return if (container != null) {
            val view = createRenderView(useTextureView)
            localView = view
            attachView(view, container)
            // Hidden render mode fills the view and crops the overflow; the canvas is bound to the
            // stored uid.
            rtcEngine?.setupLocalVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid)) ?: -1
        } else {
            -1
        }
    }

    override fun setupLocalVideo(canvas: VideoCanvas): Int {
        val ret = rtcEngine?.setupLocalVideo(canvas) ?: -1
        Logger.log(
            StringDecoder2.decode("dPAeuroah-qsgr"),
            StringDecoder2.decode("saeVpoicoleutdL=") + ret
        )
        return ret
    }

    override fun resetSingleLive(container: ViewGroup?): Int {
        // Reapplies the encoder and capture config from pushConfig, then renders into the given
        // container or the stored one; returns 0 whatever the render call returns.
        applyEncoderConfig()
        setupLocalVideoRender(container ?: localContainer)
        return 0
    }

    override fun setupRemoteVideo(canvas: VideoCanvas): Int {
        val ret = rtcEngine?.setupRemoteVideo(canvas) ?: -1
        Logger.log(
            StringDecoder2.decode("dPAeuroah-qsgr"),
            StringDecoder2.decode("so=ttieuoeeRVepdm") + ret
        )
        return ret
    }

    /**
     * The view uses the container's context, replaces the container's children and is bound to the
     * given remote uid in hidden mode.
     */
    override fun setRemoteVideoRender(uid: Int, container: ViewGroup, useTextureView: Boolean): Int {
        val view = if (useTextureView) {
            RtcEngine.CreateTextureView(container.context)
        } else {
            RtcEngine.CreateRendererView(container.context)?.apply {
                setZOrderMediaOverlay(true)
            }
        }

        attachView(view, container)
        return rtcEngine?.setupRemoteVideo(VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid)) ?: -1
    }

    override fun takeMic(): Int {
        // Switches microphone capture itself, not just the published stream; leaveMic is the
        // reverse.
        return rtcEngine?.enableLocalAudio(true) ?: -1
    }

    override fun leaveMic(): Int {
        return rtcEngine?.enableLocalAudio(false) ?: -1
    }

    @Synchronized
    override fun setEnableSpeakerphone(enable: Boolean): Int {
        return rtcEngine?.setEnableSpeakerphone(enable) ?: -1
    }

    @Synchronized
    override fun setLogger(logger: IPushLog) {
        PushLog.setLog(logger)
        PushLog.d(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("sreLggteo"))
    }

    @Synchronized
    override fun muteLocalAudioStream(mute: Boolean): Int {
        return rtcEngine?.muteLocalAudioStream(mute) ?: -1
    }

    override fun muteLocalVideoStream(mute: Boolean): Int {
        // When AppConfig says to ignore mutes, returns 0 without calling the engine.
        if (AppConfig.isMuteIgnored()) {
            Logger.ErrorLogger.debug(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("mlrolLoraot,gdrneiemielatricc uVe anS"))
            return 0
        }
        Logger.log(
            StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("mlruoSMce=dsViietLu,mteoetaa") + mute
        )
        return rtcEngine?.muteLocalVideoStream(mute) ?: -1
    }

    override fun muteAllRemoteAudioStreams(mute: Boolean): Int {
        return rtcEngine?.muteAllRemoteAudioStreams(mute) ?: -1
    }

    override fun muteAllRemoteVideoStreams(mute: Boolean): Int {
        val ret = rtcEngine?.muteAllRemoteVideoStreams(mute) ?: -1
        Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("meesRouteltlro=deAemimaVtS") + ret)
        return ret
    }

    override fun muteRemoteVideoStream(uid: Int, mute: Boolean): Int {
        return rtcEngine?.muteRemoteVideoStream(uid, mute) ?: -1
    }

    override fun muteRemoteAudioStream(uid: Int, mute: Boolean): Int {
        Logger.ErrorLogger.debug(
            StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("mttdoruu,maemA=SdReeoiuite") + uid + StringDecoder2.decode(",muted=") + mute
        )
        return rtcEngine?.muteRemoteAudioStream(uid, mute) ?: -1
    }

    override fun startChannelMediaRelay(
        srcToken: String?,
        destChannelName: String?,
        destToken: String?,
        container: ViewGroup?,
    ): Int {
        Logger.log(
            StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("jnn=eenCe mminnCaNoaahhll") + channelName
        )

        // Both tokens must be non-empty; otherwise -1 and no relay.
        if (TextUtils.isEmpty(srcToken) || TextUtils.isEmpty(destToken)) {
            Logger.ErrorLogger.error(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("jnrntneiiiky enoelse noodahgtpm,C "))
            return -1
        }

        // Source uses the current channelName with uid 0; the destination uses the user id from
        // UserManager.
        val srcInfo = ChannelMediaInfo(channelName, srcToken, 0)
        val configuration = ChannelMediaRelayConfiguration().apply {
            setSrcChannelInfo(srcInfo)
        }
        configuration.setDestChannelInfo(
            destChannelName,
            ChannelMediaInfo(destChannelName, destToken, UserManager.uidAsInt)
        )

        val retCode = rtcEngine?.startOrUpdateChannelMediaRelay(configuration)
        Logger.ErrorLogger.debug(
            StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("snaalaaehletiMCtnd=yerR") + retCode
        )

        // Runs even when the relay call failed; level 3 with the configured fps level, then the
        // local view is re-rendered into container.
        setVideoEncoderLevel(3)
        setupLocalVideoRender(container)
        return retCode ?: -1
    }

    override fun stopChannelMediaRelay(): Int {
        return rtcEngine?.stopChannelMediaRelay() ?: -1
    }

    @Synchronized
    override fun switchCamera(): Int {
        return rtcEngine?.switchCamera() ?: -1
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        val ret = rtcEngine?.adjustAudioMixingVolume(volume) ?: -1
        Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("adg ioux:MeijVusmudAnitlo") + volume + StringDecoder2.decode(",: elurts") + ret)
        return ret
    }

    override fun pauseAudioMixing(): Int {
        val ret = rtcEngine?.pauseAudioMixing() ?: -1
        Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("pi,:orsitilxu deusaugnAeM") + ret)
        return ret
    }

    override fun resumeAudioMixing(): Int {
        val ret = rtcEngine?.resumeAudioMixing() ?: -1
        Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("rdgtu:eMsAreeo:nimuiiluxs ") + ret)
        return ret
    }

    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        vocal: Boolean,
        cycle: Int,
        startPos: Int,
    ): Int {
        var ret = -1
        // A null or empty path returns -1 without calling the engine.
        if (filePath != null && filePath.isNotEmpty()) {
            ret = rtcEngine?.startAudioMixing(filePath, loopback, cycle, startPos) ?: -1
            Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("si:d MrniuAoiatxtg") + filePath + StringDecoder2.decode(",: elurts") + ret)
        }
        return ret
    }

    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        val ret = rtcEngine?.adjustAudioMixingPublishVolume(volume) ?: -1
        Logger.log(
            StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("adgVrjMle:oi snudimtbuxeisuulsiuPotlhA:") + ret
        )
        return ret
    }

    @Synchronized
    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return rtcEngine?.adjustRecordingSignalVolume(volume) ?: -1
    }

    override fun setMediaVolumeInHeadSet(volume: String?): Int {
        val engine = rtcEngine ?: return -1
        // The volume text and a closing brace are appended to the parameter string; a null volume
        // is appended as the text null.
        return engine.setParameters(StringDecoder2.decode("{demShuoacsutuadaV\".n.eeIoeie\" ideHM:l") + volume + "}")
    }

    override fun enableFaceDetection(enabled: Boolean): Int {
        val ret = rtcEngine?.enableFaceDetection(enabled)
        PushLog.i(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("ecieclta=tebaFenoDne") + ret)
        return ret ?: -1
    }

    /**
     * Last value set by onFacePositionChanged, read without the lock.
     */
    override fun hasFace(): Boolean {
        return hasFace
    }

    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        val engine = rtcEngine ?: return -1
        return engine.setAudioProfile(profile, scenario)
    }

    @Synchronized
    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean,
        startPos: Int,
    ): Int {
        // -1 when either the engine or its audio effect manager is null.
        val ret = rtcEngine?.audioEffectManager?.playEffect(
            soundId,
            filePath,
            loopCount,
            pitch,
            pan,
            gain,
            publish,
            startPos
        )
        Logger.ErrorLogger.debug(
            StringDecoder2.decode("dPAeuroah-qsgr"),
            StringDecoder2.decode("dpcge =yiqfftral-En") + ret
        )
        return ret ?: -1
    }

    @Synchronized
    override fun stopEffect(soundId: Int): Int {
        val ret = rtcEngine?.audioEffectManager?.stopEffect(soundId)
        Logger.ErrorLogger.debug(
            StringDecoder2.decode("dPAeuroah-qsgr"),
            StringDecoder2.decode("dscge =piqfftrot-En") + soundId +
            StringDecoder2.decode(",rstle=u") + ret
        )
        return ret ?: -1
    }

    override fun stopAllEffects(): Int {
        val ret = rtcEngine?.audioEffectManager?.stopAllEffects()
        Logger.ErrorLogger.debug(
            StringDecoder2.decode("dPAeuroah-qsgr"),
            StringDecoder2.decode("dsf-pt egcoqEAnitl=slrf") + ret
        )
        return ret ?: -1
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return rtcEngine?.enableLocalVideo(enabled) ?: -1
    }

    override fun setVideoEncoderLevel(level: Int): Int {
        // fpsLevel falls back to 3 when videoConfig or its fpsLevel is null; pushConfig!! requires
        // init.
        val config = EncoderConfigs.getResolution(level, pushConfig!!.videoConfig?.fpsLevel ?: 3)
        Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),
            StringDecoder2.decode("ec=ocirow:nefndg ") + config.dimensions?.width +
                    StringDecoder2.decode(",=w") + config.dimensions?.height)

        return rtcEngine?.setVideoEncoderConfiguration(config) ?: -1
    }

    override fun setDropFirstFrameCount(count: Int): Int {
        rtcEngine?.setParameters(StringDecoder2.decode("{dd_oc.de orceoa\"cm..tnuenrhroeief:\"pv_") + count + "}")

        // Returns 0 whenever an engine exists, regardless of what setParameters returned.
        val ret = if (rtcEngine != null) 0 else -1
        Logger.ErrorLogger.debug(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("s_odetm cp uar_tornfe") + count + " " + ret)
        return ret
    }

    companion object {
        /**
         * A null container does nothing. Existing children are removed first; the view is added
         * filling the container (-1 is MATCH_PARENT) only for FrameLayout or RelativeLayout, so
         * other container types end up empty.
         */
        fun attachView(view: View?, container: ViewGroup?) {
            container?.run {
                if (childCount > 0) {
                    removeAllViews()
                }
                if (this is FrameLayout) {
                    addView(view, FrameLayout.LayoutParams(-1, -1))
                } else if (this is RelativeLayout) {
                    addView(view, RelativeLayout.LayoutParams(-1, -1))
                }
            }
        }
    }

    private fun applyEncoderConfig() {
        // A null config is still passed to the engine; pushConfig!! requires init.
        val config = pushConfig!!.videoConfig?.config
        rtcEngine?.setVideoEncoderConfiguration(config)
        Logger.log(StringDecoder2.decode("dPAeuroah-qsgr"),StringDecoder2.decode("seidhldrthc=coSVin AwrenegnoEtdoie") + config?.dimensions?.width)
        // Capture falls back per field: no config gives 640x480 at 15 fps, and a config with
        // 1280x720 dimensions but no frame rate gives 1280x720 at 15.
        val width = config?.dimensions?.width ?: 640
        val height = config?.dimensions?.height ?: 480
        val fps = config?.frameRate ?: 15
        rtcEngine?.setCameraCapturerConfiguration(CameraCapturerConfiguration(
            CameraCapturerConfiguration.CaptureFormat(width, height, fps)
        ))
    }
}

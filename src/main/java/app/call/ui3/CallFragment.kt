/*
 * Wraps an RtcEngine as a CallController and drives one call screen. setStats stores a CallStats
 * and attachView binds a context and target. startSession then copies the call parameters and runs
 * initEngine, which creates the engine now or waits for it asynchronously. configureEngine and
 * setupLocalView follow, and joinChannel joins the channel, or stores its arguments in pendingJoin
 * until an engine exists. Engine callbacks are forwarded to annotated methods on the target
 * through reflection. release decrements a session counter in RtcRepository and tears the canvases
 * down only when that counter reaches zero.
 */
package app.call.ui3

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder as TrackEvent
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import app.text.LogChain as ClosingAppender
import app.text.LogChain as IntLineLogger
import app.call6.CallController
import app.call6.CallStats
import app.callback8.VideoCanvasTask
import app.dispatch4.FieldAppender
import app.media.units.MediaHelper
import dispatch.EventRegistry
import app.dispatch9.LabelTable
import app.dispatch9.MessageTable
import app.analytics4.EventChain as IntFieldPutter
import app.analytics4.EventChain as KeyPutter
import app.analytics4.EventChain as StringFieldPutter
import FieldFormatter.BuilderAppender
import app.util.HashCombiner
import ToStringHelper.IntFieldAppender as IntAppender
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.internal.LastmileProbeConfig
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.text.LogChain as Analytics
import app.core4.Logger
import app.push.TokenCompleteListener
import app.markers.MethodId
import app.markers.MethodSlot
import app.metrics.MetricsCollector
import app.ui12.AppReporter as MonitorFactory
import app.text.LogChain as IntPairAppender
import recorder.AnalyticsRecorder
import app.user3.UserManager as RecordingManager
import log.api.Analytics as EventReporter
import app.resources2.ResourceCopier
import app.live.rtc.RtcModule
import app.live.rtc.RtcManager as RtcRepository
import ToStringHelper.IntFieldAppender as StringFieldAppender
import unnamed.MiscUtils
import encoder.EncoderConfigs

/**
 * 声网 RTC 引擎封装
 * 负责引擎初始化与重试、加入频道、本地/远端画面、音效与混音、Lastmile 网络探测
 */
class CallFragment : AgoraEventHandler(), CallController {

    companion object {
        /**
         * The tag is a decoded prefix followed by the class's simple name.
         */
        @JvmField
        val TAG = StringDecoder.decode("d-q") + CallFragment::class.java.simpleName

        /**
         * Handle engine initialization failure and retry logic
         */
        @JvmStatic
        fun handleEngineInitFailure(fragment: CallFragment) {
            // initEngine raises retryCount before each attempt, so this stops after two counted
            // attempts. The first attempt sets 1; a failure retries and sets 2; a second failure
            // lands here and is only reported.
            if (fragment.retryCount >= 2) {
                Logger.error(TAG, StringDecoder.decode("rti ap=igeaoyertnErmcne 2nhui eomgtnentcdIr a t,tx"))
                val event = TrackEvent(StringDecoder.decode("r__evlaldctico"))
                event.put(
                    KeyPutter.put("euylnehitineg_nr__rltie_calmr", event, StringDecoder.decode("staet"), "acmtnute_ttop"),
                    fragment.retryCount.toString()
                )
                EventReporter.report(event, false, 3)
            } else {
                // initEngine raises retryCount before it returns, so the event built below reports
                // the count after this retry's increment.
                fragment.initEngine()
                val event = TrackEvent(StringDecoder.decode("r__evlaldctico"))
                event.put(
                    KeyPutter.put("euyg_yna_slnrrenltcnei_", event, StringDecoder.decode("staet"), "acmtnute_ttop"),
                    fragment.retryCount.toString()
                )
                EventReporter.report(event, false, 3)
            }
        }

        @JvmStatic
        fun detachFromParent(fragment: CallFragment, v: View?) {
            // The cast assumes the parent is a ViewGroup. removeAllViews clears every child of
            // that container, so siblings sharing it are removed along with v.
            val parent = v?.parent
            if (parent != null) {
                (parent as ViewGroup).removeAllViews()
            }
        }
    }

    /**
     * Set by setStats and read only by startSession, which returns early while it is null.
     */
    var callSession: CallStats? = null

    // View 容器和画布
    @JvmField
    var primaryContainer: ViewGroup? = null
    /**
     * Holds the local preview when localInPrimary is false. endCall and moveViewToOtherContainer
     * move views between this container and primaryContainer.
     */
    @JvmField
    var secondaryContainer: ViewGroup? = null
    /**
     * Built by setupLocalView. reset and setRecording toggle its view's visibility, and release
     * detaches it and sets it to null once the session counter reaches zero.
     */
    @JvmField
    var localCanvas: VideoCanvas? = null
    /**
     * This file only reads this canvas (onNetworkQualityChanged, endCall) and clears it in
     * release.
     */
    @JvmField
    var remoteCanvas: VideoCanvas? = null

    // 音频效果与混音
    var audioEffects: AudioEffectController? = null
    /**
     * Both audio objects are recreated on every configureEngine call, replacing the previous ones.
     * Before the first call they stay null, and the effect and mixing methods then do nothing.
     */
    var audioMixer: AudioMixer2? = null

    // 网络探测配置
    var probeConfig: LastmileProbeConfig? = null

    // 状态开关
    var localVideoActive = false
    /**
     * Counts engine creation attempts. It is capped at 2 by initEngine and handleEngineInitFailure
     * and set back to 0 by startSession.
     */
    var retryCount = 0
    /**
     * The id of the last effect played by onSizeChanged. While it is 0 no effect has been played,
     * so onSizeChanged skips stopping earlier effects.
     */
    var currentEffectId = 0
    /**
     * Holds the stop flag last passed to muteLocalVideoStream, so true means the local stream was
     * muted. isMuted reads it.
     */
    var isVideoShown = false
    /**
     * Set to true by joinChannel and cleared only by startSession. While true, the init paths in
     * initEngine do not replay pendingJoin.
     */
    var leaving = false

    // Saving join parameters for retry
    class JoinParams(
        val token: String,
        val channelName: String,
        val optionalInfo: String,
        val uid: Int
    ) {
        /**
         * Two JoinParams are equal only when token, channelName, optionalInfo and uid all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinParams) return false
            return token == other.token &&
                    channelName == other.channelName &&
                    optionalInfo == other.optionalInfo &&
                    uid == other.uid
        }
        /**
         * Starts from the token hash times 31, folds in channelName and then optionalInfo through
         * HashCombiner with factor 31, and adds uid last.
         */
        override fun hashCode(): Int {
            val result = token.hashCode() * 31
            val withChannel = HashCombiner.combine(channelName, result, 31)
            return HashCombiner.combine(optionalInfo, withChannel, 31) + uid
        }
        /**
         * Appends each field with its label through the appenders, then closes with uid and ')'.
         */
        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("Pt(nteSogkrelCnial=nadt"))
            StringFieldAppender.append(builder, token, ",lheNnnemc aa=")
            StringFieldAppender.append(builder, channelName, ",aonop=o iIltfn")
            StringFieldAppender.append(builder, optionalInfo, ",apdloinio Ut=")
            return ClosingAppender.close(builder, uid, ')')
        }
    }
    /**
     * Set by joinChannel while no engine exists. initEngine replays it after configuring the
     * engine unless leaving is set. Cleared by a real join and by startSession.
     */
    var pendingJoin: JoinParams? = null

    // 初始状态定义
    @JvmField
    var localInPrimary = true
    /**
     * Overwritten from the stats in startSession; in this file it is only logged.
     */
    var profile = 4

    /**
     * Used as the expected uplink and downlink bitrates when initEngine builds probeConfig.
     * startSession overwrites both before it calls initEngine.
     */
    var uplinkBitrate = 500_000
    var downlinkBitrate = 500_000

    // 事件与视频状态注册表
    val localVideoStateRegistry = LabelTable()
    val userEventRegistry = EventRegistry()
    val audioEventRegistry = MessageTable()

    init {
        mode = 1
    }

    /**
     * Posts the VideoCanvasTask and VideoVisibilityTask work onto the main thread. release drops
     * everything still queued here.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Needs primaryContainer, secondaryContainer and a context. It picks the primary container
     * unless localInPrimary is false, puts a new TextureView in it and binds that view to the
     * engine as the local canvas for localUid.
     */
    fun setupLocalView() {
        var container = primaryContainer
        if (container != null && context != null) {
            val secondary = secondaryContainer
            if (secondary != null) {
                if (!localInPrimary) {
                    container = secondary
                }
                // Beauty options are turned on only when hardware acceleration is reported off.
                // For example, isHardwareAccelerated() returning true passes false.
                val isHWAccelerated = EncoderConfigs.isHardwareAccelerated()
                RtcRepository.setBeautyEffectOptions(!isHWAccelerated)
                Logger.info(TAG, FieldAppender.appendFlag("ct=ylaalelaenEBbu", StringBuilder(), isHWAccelerated))

                // context?.let gives null if the context was cleared, and then the container is
                // left untouched.
                val surface = context?.let { TextureView(it) }
                if (surface != null) {
                    // Clearing the container first keeps repeated calls from stacking previews in
                    // it.
                    container.removeAllViews()
                    container.addView(surface)
                    // The second argument is the render mode and the third is the uid shown on
                    // this canvas.
                    val canvas = VideoCanvas(surface, 1, localUid)
                    localCanvas = canvas
                    val ret = engine?.setupLocalVideo(canvas)
                    Analytics.log(StringBuilder().append(StringDecoder.decode("dLeudp=aeqiVosco-lt")).append(ret)
                        .append(StringDecoder.decode("\uff0cicmoe=oVlLda")).append(localCanvas)
                        .append(StringDecoder.decode(",= aneptr")).append(container)
                        .append(StringDecoder.decode(",lgcra=eL aLesiViwo")), localInPrimary, TAG)
                }
            }
        }
        // Runs even when the containers or the context are missing. With true, setRecording may
        // also switch the camera once, as long as RtcRepository.canRetry is false.
        setRecording(true)
    }

    /**
     * Creates and configures the engine. When RtcRepository has no engine ready, it waits
     * asynchronously for one, and failures go back through handleEngineInitFailure until two
     * attempts have been counted.
     */
    fun initEngine() {
        val count = retryCount
        // When retryCount is already 2, nothing is created; only the give-up event is reported.
        if (count >= 2) {
            Logger.error(TAG, StringDecoder.decode("inne  nie m=gdacRghttrat mnittru,o ixecpe2ncaEto"))
            val event = TrackEvent(StringDecoder.decode("r__evlaldctico"))
            event.put(
                KeyPutter.put("enhg_mil_itncreniatiei_", event, StringDecoder.decode("staet"), "acmtnute_ttop"),
                retryCount.toString()
            )
            EventReporter.report(event, false, 3)
            return
        }

        // The count rises before the context check, so an attempt that returns on a null context
        // still uses up one of the two attempts.
        retryCount = count + 1
        val initEvent = TrackEvent(StringDecoder.decode("r__evlaldctico"))
        initEvent.put(
            KeyPutter.put("iratis_ntt", initEvent, StringDecoder.decode("staet"), "acmtnute_ttop"),
            retryCount.toString()
        )
        EventReporter.report(initEvent, false, 3)

        if (context == null) return

        try {
            // A null result means the engine is not ready yet, so the rest of the setup moves into
            // the async callback below.
            val created = RtcRepository.rtcInit(this)
            engine = created
            if (created == null) {
                // 引擎未就绪时异步等待初始化结果
                RtcRepository.initEngineAsync(this, 4_000L) { success ->
                    if (!active && context != null) {
                        if (!success) {
                            handleEngineInitFailure(this)
                        } else {
                            // Even on success the shared engine can still be null, and that case
                            // is treated as a failed attempt.
                            val shared = RtcRepository.engine
                            engine = shared
                            if (shared == null) {
                                Logger.info(TAG, StringDecoder.decode("rncrtIlatietnnI"))
                                handleEngineInitFailure(this)
                            } else {
                                // The order matters: the engine is configured before the local
                                // view binds to it, and the stored join runs last.
                                configureEngine(shared)
                                setupLocalView()
                                if (!leaving) {
                                    pendingJoin?.let { joinChannel(it.uid, it.token, it.channelName, it.optionalInfo) }
                                }
                            }
                        }
                    } else {
                        Logger.error(TAG, StringDecoder.decode("rncrtIlatietnnI"))
                    }
                }
                // This event is reported right after the wait is scheduled, before its callback
                // has run.
                val asyncEvent = TrackEvent(StringDecoder.decode("r__evlaldctico"))
                asyncEvent.put(StringDecoder.decode("staet"), StringDecoder.decode("esse_naicl_ig_unynnl"))
                EventReporter.report(asyncEvent, false, 3)
                return
            }
            // Unlike the async path, this path does not bind the local view here; startSession
            // calls setupLocalView once initEngine returns with an engine set.
            configureEngine(created)
            if (!leaving) {
                pendingJoin?.let { joinChannel(it.uid, it.token, it.channelName, it.optionalInfo) }
            }
            // 初始化网络测速探针配置
            probeConfig = LastmileProbeConfig().also {
                it.probeUplink = true
                it.expectedUplinkBitrate = uplinkBitrate
                it.probeDownlink = true
                it.expectedDownlinkBitrate = downlinkBitrate
            }
        } catch (e: Exception) {
            Logger.error(TAG, StringDecoder.decode("Ncci Eedar st\nknrhio f  EkD cra tteOTlr ") + e)
            val failEvent = TrackEvent(StringDecoder.decode("r__evlaldctico"))
            failEvent.put(
                KeyPutter.put("ilafidtie_n", failEvent, StringDecoder.decode("staet"), "mgs"),
                e.toString()
            )
            EventReporter.report(failEvent, false, 3)
        }
    }

    /**
     * Leaves any channel first, so that an engine shared through RtcRepository starts outside a
     * channel. It then applies profile, role, parameters, media switches, volumes, encoder and
     * capture settings, and creates the effect and mixing helpers.
     */
    fun configureEngine(engine: RtcEngine) {
        engine.apply {
            leaveChannel()
            setChannelProfile(0)
            setClientRole(1)
            setParameters(StringDecoder.decode("{dlfmw}e_s_rvetr\"e_eenr\".sdct:.et_rroaaautiftob i"))
            Logger.debug(TAG, StringDecoder.decode("s_orocuft _eetnpt mau rd0re"))
            setParameters(StringDecoder.decode("{dd_o}era\".or:idche_erteeom.n.c fpu\"cn0ov"))

            // 开启视频相关功能
            val enableVidRet = enableVideo()
            enableAudio()
            val enableLocalVidRet = enableLocalVideo(true)
            enableLocalAudio(true)
            Logger.info(TAG, IntPairAppender.appendPair("edebali=oVne", StringBuilder(), enableVidRet,
                ",ooL=aadlelcineVbe", enableLocalVidRet))

            // 音量与静音基础配置
            adjustPlaybackSignalVolume(100)
            adjustRecordingSignalVolume(100)
            val muteLocalAudioRet = muteLocalAudioStream(false)
            val muteRemoteAudioRet = muteAllRemoteAudioStreams(false)
            val muteRemoteVideoRet = muteAllRemoteVideoStreams(false)
            muteLocalVideoStream(false)
            Logger.info(TAG, StringDecoder.decode("mtted=AmutSoRaeumoiere") + muteRemoteAudioRet +
                    StringDecoder.decode(", tsf d=lumaee"))
            Logger.info(TAG, IntPairAppender.appendPair("mlrLotieta=eduSmcoaAu", StringBuilder(), muteLocalAudioRet,
                ",o=tuietoemRVeedm", muteRemoteVideoRet))

            enableAudioVolumeIndication(0, 3, false)

            // 编码器与采集参数配置
            val encCfg = EncoderConfigs.portraitConfig
            setVideoEncoderConfiguration(encCfg)
            val dim = encCfg?.dimensions
            val builder = StringBuilder()
            builder.append(StringDecoder.decode("cewlo=shil m tdaisndin"))
            TokenCompleteListener.appendInteger(builder, dim?.width, ",hithe=g")
            Logger.info(TAG, builder.append(dim?.height).toString())

            // Capture is fixed at 640x480 and uses the encoder's frame rate, falling back to 15.
            // For example, a null config gives 640x480 at 15.
            val frameRate = encCfg?.frameRate ?: 15
            setCameraCapturerConfiguration(CameraCapturerConfiguration(
                CameraCapturerConfiguration.CaptureFormat(640, 480, frameRate)))
            setAudioProfile(RtcModule.audioProfile.value, RtcModule.audioScenario.value)

            // Both helpers are tied to this engine, so they are rebuilt whenever configureEngine
            // runs on an engine.
            audioEffects = AudioEffectController(audioEffectManager)
            audioMixer = AudioMixer2(engine)

            val event = TrackEvent(StringDecoder.decode("r__evlaldctico"))
            val widthKey = KeyPutter.put("icsti_cssune", event, StringDecoder.decode("staet"), "wtdhi")
            event.put(
                IntFieldPutter.put(dim?.width ?: 0, event, widthKey, "hihetg"),
                (dim?.height ?: 0).toString()
            )
            EventReporter.report(event, false, 3)
        }
    }

    /**
     * Sets active, stops the preview and hides the local view, and launches a leaveChannel on the
     * main dispatcher, which runs after this method returns. It then dispatches event 4 and halts
     * both monitors.
     */
    override fun startPreview() {
        // active makes the async init callback and onClientRoleChanged ignore later results until
        // startSession clears it.
        active = true
        reset()
        Logger.info(StringDecoder.decode("dBnaesAgeroan-qEgi"), StringDecoder.decode("doClsah lnnc-lilaFqi"))
        GlobalScope.launch(Dispatchers.Main) {
            engine?.leaveChannel()
        }
        dispatchEvent(4, arrayOf<Any>())
        val reporter = listener
        if (reporter != null) {
            val buffer = reporter.buffer
            buffer.running = false
            val firstHandler = buffer.firstTrigger.handler
            // running is cleared first. A pending delayed message 0 is then replaced by an
            // immediate one, so the handler runs one last time now instead of after its delay; if
            // none is pending, nothing is sent.
            if (firstHandler.hasMessages(0)) {
                firstHandler.removeMessages(0)
                firstHandler.sendEmptyMessage(0)
            }
            val secondHandler = buffer.secondTrigger.handler
            if (secondHandler.hasMessages(0)) {
                secondHandler.removeMessages(0)
                secondHandler.sendEmptyMessage(0)
            }
            AnalyticsRecorder.record(StringDecoder.decode("RIractosrRnSctoedfte"), StringDecoder.decode("spo~t"))
        }
        val collector = statsListener
        if (collector != null) {
            val buffer = collector.buffer
            buffer.running = false
            val firstHandler = buffer.firstTrigger.handler
            if (firstHandler.hasMessages(0)) {
                firstHandler.removeMessages(0)
                firstHandler.sendEmptyMessage(0)
            }
            val secondHandler = buffer.secondTrigger.handler
            if (secondHandler.hasMessages(0)) {
                secondHandler.removeMessages(0)
                secondHandler.sendEmptyMessage(0)
            }
            AnalyticsRecorder.record(MetricsCollector.TAG, StringDecoder.decode("spo~t"))
        }
    }

    /**
     * Rejoins the stored channel with the stored uid. It returns without doing anything while
     * token or channelName is null, and reports the join parameters afterwards.
     */
    override fun stopPreview() {
        Logger.info(TAG, StringDecoder.decode("oi necrltlaudscaCssVteoS"))
        val token = token ?: return
        val channelName = channelName ?: return
        joinChannel(localUid, token, channelName, StringDecoder.decode(""))
        val event = TrackEvent(StringDecoder.decode("o_arctldtn_olsiv_ea"))
        event.put(StringDecoder.decode("moeTnk"), this.token)
        event.put(StringDecoder.decode("cdhnleaIn"), this.channelName)
        event.put(StringDecoder.decode("melcoasdIULr"), localUid.toString())
        EventReporter.report(event, false, 3)
    }

    /**
     * Asks the engine to preload the stored channel for localUid. Like stopPreview, it returns
     * early while token or channelName is null.
     */
    override fun pauseCall() {
        val token = token ?: return
        val channelName = channelName ?: return
        val ret = engine?.preloadChannel(token, channelName, localUid)
        Logger.info(TAG, StringDecoder.decode("phendl=lranaoeC") + ret +
                StringDecoder.decode(",sodelaUILmrc=") + localUid)
        val event = TrackEvent(StringDecoder.decode("pcendlleraahon_"))
        event.put(StringDecoder.decode("moeTnk"), this.token)
        event.put(StringDecoder.decode("cdhnleaIn"), this.channelName)
        event.put(StringDecoder.decode("melcoasdIULr"), localUid.toString())
        EventReporter.report(event, false, 3)
    }

    /**
     * Restarts local capture and preview with false, so no camera switch is attempted.
     */
    override fun resumeCall() {
        setRecording(false)
    }

    override fun muteLocalAudio(mute: Boolean) {
        Logger.debug(TAG, FieldAppender.appendFlag("dmlrtlcte u,camadueauetMA-dSomqoL=il", StringBuilder(), mute))
        engine?.muteLocalAudioStream(mute)
    }

    /**
     * The stop flag is mirrored into isVideoShown, which isMuted reads.
     */
    override fun muteLocalVideoStream(stop: Boolean) {
        engine?.muteLocalVideoStream(stop)
        isVideoShown = stop
    }

    /**
     * True only while local video state is 1 or 2 and the local stream is not muted. For example,
     * state 2 with stop=false gives true, and state 2 with stop=true gives false.
     */
    override fun isMuted(): Boolean = localVideoActive && !isVideoShown

    /**
     * Plays effect eff, looked up through ResourceCopier, with the given loop count. If a
     * different effect was played before, all effects are stopped first. For example, current 3
     * and eff 5 stops all and plays 5; current 5 and eff 5 replays without stopping; current 0
     * never stops.
     */
    override fun onSizeChanged(eff: Int, loops: Int) {
        val value = ResourceCopier.describeEntry(eff)
        Logger.info(TAG, StringDecoder.decode("dofLdlEmI cScftatnlsnaPue-d\uff0c2oqya= l") +
                this.currentEffectId + StringDecoder.decode("\uff0cycffeT=etep") + value)
        if (eff != currentEffectId && currentEffectId > 0) {
            stopAllAudioEffects()
        }
        this.currentEffectId = eff
        audioEffects?.effectManager?.playEffect(eff, value, loops, 1.0, 0.0, 50.0, false, 0)
    }

    /**
     * Stops only effect eff. currentEffectId is left unchanged.
     */
    override fun setVolume(eff: Int) {
        audioEffects?.effectManager?.stopEffect(eff)
        Logger.info(TAG, IntAppender.appendInt("dofnapocEd t-eqcluon=dlts,SIf", StringBuilder(), eff))
    }

    override fun stopAllAudioEffects() {
        audioEffects?.effectManager?.stopAllEffects()
        Logger.info(TAG, StringDecoder.decode("dsfqoclEclaet2tlAf  lsp-"))
    }

    /**
     * Starts mixing the current background music file and returns its file name whether or not
     * mixing started. ret stays -1 when the mixer has no engine, and nothing happens at all while
     * audioMixer is null.
     */
    override suspend fun fetchData(): String {
        val mItem = BackgroundMusicLoader.loadCurrent()
        // The path is directory, separator and file name joined together.
        val path = mItem.directory + File.separator + mItem.fileName
        audioMixer?.let {
            var ret = -1
            if (path.isNotEmpty()) {
                val mixerEngine = it.engine
                if (mixerEngine != null) {
                    ret = mixerEngine.startAudioMixing(path, false, 1, 0)
                }
                Logger.info(StringDecoder.decode("AigManiduoiroxAg"), StringDecoder.decode("si:d MrniuAoiatxtg") +
                        path + StringDecoder.decode(",: elurts") + ret)
            }
        }
        return mItem.fileName
    }

    /**
     * Only logs the engine's return code; the result is not kept.
     */
    override fun enableFaceDetection(enable: Boolean) {
        val ret = engine?.enableFaceDetection(enable)
        Logger.info(TAG, StringDecoder.decode("ec Fta elnlu:bRease") + ret + " ")
    }

    /**
     * Resets active, retryCount, leaving and pendingJoin, copies the call parameters from
     * callSession, and starts the engine. It returns early when no stats were set or when
     * getTitle() is null.
     */
    override fun startSession() {
        active = false
        retryCount = 0
        leaving = false
        pendingJoin = null
        val stats = callSession ?: return
        // Nothing is copied out of the stats until an app id is present.
        if (stats.getTitle() == null) {
            Logger.error(TAG, StringDecoder.decode("A phIi e uspsaplcIeplp nAc, e  dkld"))
            return
        }
        token = stats.getRemoteName()
        channelName = stats.getDeviceName()
        localUid = stats.getBitrate()
        primaryContainer = stats.getLocalView()
        secondaryContainer = stats.getRemoteView()
        localInPrimary = stats.isMuted()
        profile = stats.getWidth()
        stats.getSampleRate()
        uplinkBitrate = stats.getHeight()
        downlinkBitrate = stats.getFrameRate()
        remoteUid = stats.getCallId()
        Logger.info(TAG, StringBuilder().apply {
            append(StringDecoder.decode("mm=eiiDdsnVosneoi"))
            BuilderAppender.appendInt(this, profile, ",UTrea=dmgesrIt")
            append(remoteUid)
        }.toString())

        // When initEngine took the async path, engine is still null here and the callback binds
        // the local view itself; only a synchronously ready engine gets setupLocalView here.
        initEngine()
        if (engine != null) setupLocalView()
    }

    override fun setStats(jf: CallStats) {
        callSession = jf
    }

    /**
     * The shared counter rises only when the context changes, including the first attach from
     * null. Re-attaching the same context therefore does not count twice. target falls back to the
     * context when v is null.
     */
    override fun attachView(ctx: Context, v: Any?) {
        if (context != ctx) {
            val counter = RtcRepository.sessionCounter
            counter.set(counter.get() + 1)
            Logger.info(TAG, StringDecoder.decode("a agdd rcroa ") + counter.get())
        }
        Logger.debug(TAG, StringDecoder.decode("re eonereeriC dtnb:cn uf") +
                RtcRepository.sessionCounter.get())
        context = ctx
        target = v ?: ctx
    }

    /**
     * Lowers the shared counter but never below 0. Views are unbound only when it reaches 0; for
     * example, two attached screens at count 2 fall to 1 and keep their canvases. Handler work,
     * context, target, the engine callback and both monitors are cleared or stopped on every call.
     */
    override fun release() {
        val counter = RtcRepository.sessionCounter
        var count = counter.get()
        if (count > 0) {
            count -= 1
            counter.set(count)
        }
        val remaining = counter.get()
        Logger.debug(TAG, IntAppender.appendInt("a rslr csogoa:", StringBuilder(), remaining))

        if (remaining == 0) {
            val oldV = localCanvas?.view
            // detachFromParent clears the view's whole parent container, not only this view.
            detachFromParent(this, oldV)
            localCanvas = null
            engine?.setupLocalVideo(null)
            val remoteV = remoteCanvas?.view
            detachFromParent(this, remoteV)
            remoteCanvas = null
            engine?.setupRemoteVideo(null)
        }
        // Queued canvas and visibility tasks are dropped here, so they do not run after context
        // and target are cleared.
        mainHandler.removeCallbacksAndMessages(null)
        context = null
        target = null
        RtcRepository.rtcRemoveCallback(this)
        Logger.info(StringDecoder.decode("dBnaesAgeroan-qEgi"), StringDecoder.decode("doD2nsci nyg-e aorqlenltE"))
        val reporter = listener
        if (reporter != null) {
            val buffer = reporter.buffer
            buffer.running = false
            val firstHandler = buffer.firstTrigger.handler
            if (firstHandler.hasMessages(0)) {
                firstHandler.removeMessages(0)
                firstHandler.sendEmptyMessage(0)
            }
            val secondHandler = buffer.secondTrigger.handler
            if (secondHandler.hasMessages(0)) {
                secondHandler.removeMessages(0)
                secondHandler.sendEmptyMessage(0)
            }
            AnalyticsRecorder.record(StringDecoder.decode("RIractosrRnSctoedfte"), StringDecoder.decode("spo~t"))
        }
        val collector = statsListener
        if (collector != null) {
            val buffer = collector.buffer
            buffer.running = false
            val firstHandler = buffer.firstTrigger.handler
            if (firstHandler.hasMessages(0)) {
                firstHandler.removeMessages(0)
                firstHandler.sendEmptyMessage(0)
            }
            val secondHandler = buffer.secondTrigger.handler
            if (secondHandler.hasMessages(0)) {
                secondHandler.removeMessages(0)
                secondHandler.sendEmptyMessage(0)
            }
            AnalyticsRecorder.record(MetricsCollector.TAG, StringDecoder.decode("spo~t"))
        }
    }

    /**
     * Without an engine, it stores the arguments and starts initEngine, which replays them after
     * configuring. With an engine, it leaves the current channel, applies the encoder config
     * chosen from the dimension level and video mode, joins, records the parameters and starts
     * both monitors.
     */
    fun joinChannel(uid: Int, token: String, channelName: String, optionalInfo: String) {
        if (engine == null) {
            pendingJoin = JoinParams(token, channelName, optionalInfo, uid)
            Logger.info(TAG, StringDecoder.decode("oi drnnefanddetealwiretaaielcterr rS Ctgeyo ,V d"))
            initEngine()
            return
        }
        Logger.info(TAG, StringDecoder.decode("oi ,Naaslrlh=oseCatcmsauScetenndecVnl") + channelName)
        IntLineLogger.log(StringBuilder().append(StringDecoder.decode("oi ,USocg=eetalanlrrcrasCeutTsdVsmdIste")),
            remoteUid, TAG)
        // leaving stays true until startSession. An engine that becomes ready later will therefore
        // not replay an older pendingJoin over this join.
        leaving = true
        pendingJoin = null
        engine?.leaveChannel()
        // Posted before the join, for the remoteUid held at this moment.
        mainHandler.post(VideoCanvasTask(remoteUid, 1, this))
        // joinCount belongs to AgoraEventHandler and is shared by all instances. The report below
        // fires from the second join onwards, counted across instances.
        AgoraEventHandler.joinCount++
        RtcRepository.currentRoomId = StringDecoder.decode("")
        val level = RtcModule.videoDimensionsLevel()
        val configuration = EncoderConfigs.getResolution(level, RtcModule.videoMode())
        val deviceLevel = RtcRepository.deviceLevel
        Logger.info(StringDecoder.decode("dBnaesAgeroan-qEgi"),
            IntPairAppender.appendPair("invlEinnecetLi=eeRtgdev ic", StringBuilder(), deviceLevel,
                ",ecslsiminnlaoD=", level))
        engine?.setVideoEncoderConfiguration(configuration)
        val ret = engine?.joinChannel(token, channelName, optionalInfo, uid)
        if (AgoraEventHandler.joinCount >= 2) {
            val event = TrackEvent(StringDecoder.decode("aayltq_irecn_louc"))
            StringFieldPutter.put("jncni_alehon", event, StringDecoder.decode("soinbcaut_"), "channel", channelName)
            event.put(StringDecoder.decode("rsletu"), ret.toString())
            event.put(StringDecoder.decode("cnuto"), AgoraEventHandler.joinCount.toString())
            EventReporter.report(event, false, 3)
        }
        if (ret == null) {
            // Int.MIN_VALUE marks the case where no return code came back from joinChannel.
            dispatchEvent(38, arrayOf(Int.MIN_VALUE))
        } else {
            dispatchEvent(38, arrayOf(ret))
        }
        Logger.info(StringDecoder.decode("dBnaesAgeroan-qEgi"), StringDecoder.decode("dreqClSro nut tlls:at a-") + ret + " ")
        this.token = token
        this.channelName = channelName
        this.localUid = uid
        // The monitors are created once per instance and reused. Each join restarts their delayed
        // messages, and startPreview and release stop them.
        if (listener == null) {
            listener = MonitorFactory.createPolicy(channelName)
        }
        if (statsListener == null) {
            statsListener = MonitorFactory.createRetryPolicy()
        }
        val collector = statsListener
        if (collector != null) {
            val buffer = collector.buffer
            buffer.running = true
            val first = buffer.firstTrigger
            first.handler.sendEmptyMessageDelayed(0, first.delayMs)
            val second = buffer.secondTrigger
            second.handler.sendEmptyMessageDelayed(0, second.delayMs)
            AnalyticsRecorder.record(MetricsCollector.TAG, StringDecoder.decode("satt~r"))
        }
        val reporter = listener
        if (reporter != null) {
            val buffer = reporter.buffer
            buffer.running = true
            val first = buffer.firstTrigger
            first.handler.sendEmptyMessageDelayed(0, first.delayMs)
            val second = buffer.secondTrigger
            second.handler.sendEmptyMessageDelayed(0, second.delayMs)
            AnalyticsRecorder.record(StringDecoder.decode("RIractosrRnSctoedfte"), StringDecoder.decode("satt~r"))
        }
    }

    /**
     * Flips which container holds the local view and moves both views across. A view without a
     * parent is not re-added unless primaryContainer is also null.
     */
    override fun endCall() {
        localInPrimary = !localInPrimary
        moveViewToOtherContainer(localCanvas?.view)
        moveViewToOtherContainer(remoteCanvas?.view)
        Logger.info(TAG, StringDecoder.decode("dsew vqtVlelwi rcacwPeih-i") + localInPrimary)
    }

    /**
     * Moves v to the container it was not in. A view whose old parent is neither container is
     * removed, if it had a parent, and not added back.
     */
    fun moveViewToOtherContainer(v: View?) {
        if (v == null) return
        val parent = v.parent
        val oldParent: ViewGroup?
        if (parent != null) {
            oldParent = parent as ViewGroup
            oldParent.removeView(v)
        } else {
            oldParent = null
        }

        // A view without a parent matches here only when primaryContainer is also null; it is then
        // added to secondaryContainer.
        if (oldParent == primaryContainer) {
            // A SurfaceView moving into the secondary container is set as a media overlay, so it
            // draws above the primary surface; moving back clears that.
            if (v is SurfaceView) v.setZOrderMediaOverlay(true)
            secondaryContainer?.addView(v)
        } else if (oldParent === secondaryContainer) {
            if (v is SurfaceView) v.setZOrderMediaOverlay(false)
            primaryContainer?.addView(v)
        }
    }

    // 声网回调

    override fun onClientRoleChanged(uid: Int, elapsed: Int) {
        // While active is set (between startPreview and startSession), the callback is only
        // logged.
        if (active) {
            Logger.info(TAG, StringDecoder.decode("oilecU slod deanJrenn"))
            return
        }
        MiscUtils.logInt("oic=nsssddi Ueoeu nJcurse", StringBuilder(), uid, TAG)
        // Binds a canvas for the reported uid on the main thread and then dispatches event 5 with
        // uid and elapsed.
        mainHandler.post(VideoCanvasTask(uid, 1, this))
        dispatchEvent(5, arrayOf(uid, elapsed))
    }

    /**
     * Looks up a descriptor for the error code and logs it, with empty text when none exists. It
     * then forwards (localUid, error, text) to the target method whose MethodId matches the
     * descriptor's code, and updates localVideoActive from the state.
     */
    override fun onLocalVideoStateChanged(state: Int, error: Int) {
        val registry = localVideoStateRegistry
        val value = registry.descriptors[error]?.text ?: StringDecoder.decode("")
        Logger.info(TAG, StringBuilder().apply {
            MediaHelper.appendLabeled("oie  dhacasottVgLannltte: aSdeoeC", this, state, "  er rr:o", error)
            append(StringDecoder.decode(" ("))
            append(value)
            append('\uff09')
        }.toString())

        val args = arrayOf<Any?>(localUid, error, value)
        val target = this.target
        val methods = registry.methods
        val descriptors = registry.descriptors
        // Forwarding happens only when the error code has a descriptor and a target is attached.
        if (descriptors.containsKey(error) && target != null) {
            // 通过注解查找目标对象上的回调方法，并缓存查找结果
            try {
                // The key includes the target's toString, so a cached method belongs to one target
                // string and one code.
                val key = StringBuilder().append(target).append(StringDecoder.decode(":e:eaitdevetSttpEoynV"))
                    .append(descriptors[error]?.code).toString()
                val cached = methods[key]
                if (cached != null) {
                    GlobalScope.launch(Dispatchers.Main) { cached.invoke(target, *args) }
                } else {
                    // The first public method whose MethodId value equals the code is cached and
                    // invoked on the main dispatcher; later methods are not checked.
                    for (candidate in target.javaClass.methods) {
                        val annotation = candidate.getAnnotation(MethodId::class.java)
                        if (annotation != null) {
                            val code = descriptors[error]?.code
                            if (code != null && annotation.value == code) {
                                methods.put(key, candidate)
                                GlobalScope.launch(Dispatchers.Main) { candidate.invoke(target, *args) }
                                break
                            }
                        }
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }

        // The report is sent only when RecordingManager says the current user is the anchor.
        if (RecordingManager.isCurrentAnchor()) {
            val event = TrackEvent(StringDecoder.decode("rlcic_oetov_lda"))
            event.put(
                IntFieldPutter.put(error, event,
                    IntFieldPutter.put(state, event, StringDecoder.decode("staet"), "raoens"), "chat_id"),
                channelName
            )
            EventReporter.report(event, false, 3)
        }
        // State 1 or 2 counts as active; any other state, such as 0, clears it.
        localVideoActive = state == 2 || state == 1
    }

    /**
     * Rebinds the remote canvas on the main dispatcher only when its uid matches. Event 6 is
     * dispatched for every uid.
     */
    override fun onNetworkQualityChanged(uid: Int, errCode: Int) {
        val c = remoteCanvas
        if (c != null && c.uid == uid) {
            GlobalScope.launch(Dispatchers.Main) {
                engine?.setupRemoteVideo(c)
            }
        }
        dispatchEvent(6, arrayOf(uid, errCode))
    }

    /**
     * Logs the descriptor text for position. It forwards (text, position) to the first target
     * method annotated with MethodSlot value 1011 and caches that method under a key built from
     * the target and the descriptor code.
     */
    override fun onTokenPrivilegeWillExpire(position: Int) {
        val registry = audioEventRegistry
        Logger.info(TAG, StringBuilder().append(StringDecoder.decode("olyi QaiuMtelLnast"))
            .append(registry.descriptors[position]?.text).toString())
        val target = this.target
        val methods = registry.methods
        val descriptors = registry.descriptors
        if (descriptors.containsKey(position) && target != null) {
            // 通过注解查找目标对象上的回调方法，并缓存查找结果
            try {
                val callArgs = arrayOf<Any?>(descriptors[position]?.text, position)
                val mName = StringBuilder().append(target)
                    .append(StringDecoder.decode(":wiSpttaaQnektsl:rtoeaLeyeNuvytEtt"))
                    .append(descriptors[position]?.code).toString()
                val cached = methods[mName]
                if (cached != null) {
                    GlobalScope.launch(Dispatchers.Main) { cached.invoke(target, *callArgs) }
                    return
                }
                for (candidate in target.javaClass.methods) {
                    val annotation = candidate.getAnnotation(MethodSlot::class.java)
                    // The match uses a fixed slot value rather than the descriptor code, so every
                    // position resolves to the same method; only the cache key differs by code.
                    if (annotation != null && annotation.value == 1011) {
                        methods.put(mName, candidate)
                        GlobalScope.launch(Dispatchers.Main) { candidate.invoke(target, *callArgs) }
                        return
                    }
                }
            } catch (ex: Exception) { ex.printStackTrace() }
        }
    }

    /**
     * Looks up a descriptor by remote state and forwards (uid, state, text) to the target method
     * whose MethodId matches the descriptor's code. It then reports to analytics when the user is
     * the anchor and posts a VideoVisibilityTask for state and reason.
     */
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int) {
        val registry = userEventRegistry
        val value = registry.descriptors[state]?.text ?: StringDecoder.decode("")
        val args = arrayOf<Any?>(uid, state, value)
        Logger.info(TAG, StringBuilder().apply {
            MediaHelper.appendLabeled("oVtdndhdteiea Sue o:CoReg mateni", this, uid, "  sa et:t", state)
            append(StringDecoder.decode(" ("))
            append(value)
            append('\uff09')
        }.toString())

        val target = this.target
        val methods = registry.methods
        val descriptors = registry.descriptors
        if (descriptors.containsKey(state) && target != null) {
            // 通过注解查找目标对象上的回调方法，并缓存查找结果
            try {
                // The key uses the same suffix as onLocalVideoStateChanged, but it lives in
                // userEventRegistry's own cache, so the two callbacks do not share entries.
                val mName = StringBuilder().append(target).append(StringDecoder.decode(":e:eaitdevetSttpEoynV"))
                    .append(descriptors[state]?.code).toString()
                val cached = methods[mName]
                if (cached != null) {
                    GlobalScope.launch(Dispatchers.Main) { cached.invoke(target, *args) }
                } else {
                    for (candidate in target.javaClass.methods) {
                        val annotation = candidate.getAnnotation(MethodId::class.java)
                        if (annotation != null) {
                            val code = descriptors[state]?.code
                            if (code != null && annotation.value == code) {
                                methods.put(mName, candidate)
                                GlobalScope.launch(Dispatchers.Main) { candidate.invoke(target, *args) }
                                break
                            }
                        }
                    }
                }
            } catch (ex: Exception) { ex.printStackTrace() }
        }

        if (RecordingManager.isCurrentAnchor()) {
            val event = TrackEvent(StringDecoder.decode("rtt_revomed_cieo"))
            event.put(
                IntFieldPutter.put(reason, event,
                    IntFieldPutter.put(state, event, StringDecoder.decode("staet"), "raoens"), "chat_id"),
                channelName
            )
            event.put(StringDecoder.decode("tyep"), StringDecoder.decode("vedoi"))
            EventReporter.report(event, false, 3)
        }
        // Posted on every call, whether or not a target method was found.
        mainHandler.post(VideoVisibilityTask(state, reason, this))
    }

    override fun switchCamera() {
        engine?.switchCamera()
    }

    override fun enableSpeakerphone() {
        engine?.setEnableSpeakerphone(true)
    }

    override fun setSpeakerphone(on: Boolean) {
        engine?.setEnableSpeakerphone(on)
    }

    // The four call events below reach the engine through no caller in the tree (the screens use the
    // CallController names); the engine's own callbacks above carry its connection events.
    override fun onConnected() {
    }

    override fun onCallStart() {
    }

    override fun onDisconnected() {
    }

    override fun onCallEnd() {
    }

    /**
     * On Android 15 or later, local video is switched off and back on before the preview starts.
     * With useOld true and canRetry false, the camera is switched once and canRetry becomes true.
     * Because that flag lives in RtcRepository, later calls skip the switch.
     */
    override fun setRecording(useOld: Boolean) {
        if (RtcRepository.isAndroid15OrLater()) {
            engine?.enableLocalVideo(false)
        }
        engine?.enableLocalVideo(true)
        val ret = engine?.startPreview()
        if (useOld && !RtcRepository.canRetry) {
            RtcRepository.canRetry = true
            engine?.switchCamera()
        }
        (localCanvas?.view)?.visibility = View.VISIBLE
        Logger.info(TAG, StringBuilder().append(StringDecoder.decode("dPqetwvtrres-ia="))
            .append(ret).toString())
    }

    /**
     * Runs only when both an engine and probeConfig exist.
     */
    override fun startLastmileProbe() {
        val currentEngine = engine
        if (currentEngine != null) {
            val config = probeConfig
            if (config != null) {
                currentEngine.startLastmileProbeTest(config)
            }
        }
    }

    /**
     * Mutes or unmutes the remote audio of user id according to pause.
     */
    override fun onStatusChanged(id: Int, pause: Boolean) {
        Logger.info(TAG, FieldAppender.appendFlag("dmttuaeoMloe=eSdRacueetA-rtlm,quid mm", StringBuilder(), pause))
        engine?.muteRemoteAudioStream(id, pause)
    }

    /**
     * Stops the engine preview and hides the local view without releasing it; setRecording shows
     * it again.
     */
    override fun reset() {
        engine?.stopPreview()
        (localCanvas?.view)?.visibility = View.INVISIBLE
    }
}

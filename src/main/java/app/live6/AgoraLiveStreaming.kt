/*
 * Adapts an RtcEngine, obtained from RtcManager, to the ILiveStreaming interface. Control calls
 * are forwarded to the engine, and engine events are fanned out to the registered ILiveCallback
 * listeners. init stores the channel info and gets the engine, with the inner RtcEventAdapter
 * registered as its event handler. joinChannel then picks an encoder configuration and joins with
 * the token, room id and uid from that info. Most wrappers return -1 when no engine is held.
 * channelInfo, videoEnabled and clientRoleOptions are shared state, read by the event adapter and
 * by the mic and role methods, until release(true) detaches the adapter and drops the engine.
 */
package app.live6

import StringDecoder.StringDecoder
import app.live.role.LiveRoleState
import log.api.Analytics
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import app.context5.AppContextHolder
import app.event2.EventBus
import app.calltask.AppConfig
import app.calltask.DiagnosticsManager
import app.calltask.SessionManager
import app.calltask.StreamType
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveStreaming
import encoder.EncoderConfigs
import app.model.data.BoolValue
import io.agora.rtc2.ClientRoleOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.core4.Logger
import app.live.rtc.RtcEventCallback
import app.live.rtc.RtcManager
import app.live6.StatsKeys as RtcStatsSource
import app.analytics4.EventBuilder
import app.user3.UserManager

/**
 * Holds one engine reference, one adapter and one listener list per instance. Each wrapper checks
 * engine for null on every call, so methods called before init, or after release(true), return -1
 * or do nothing instead of throwing.
 */
class AgoraLiveStreaming : ILiveStreaming {
    /**
     * Null until init succeeds, set back to null by a failing init or by release(true). It is
     * public, so outside code can also reach the engine directly.
     */
    var engine: RtcEngine? = null
    private var channelInfo: LiveChannelInfo? = null
    /**
     * The last value given to enableVideo or setVideoEnable. On a successful join it decides
     * whether refreshRemoteVideoMute unmutes the anchor's video or leaves all remote video muted.
     */
    private var videoEnabled = false
    /**
     * One shared options object, passed to every setClientRole call made here. configByLinkMode
     * sets its audienceLatencyLevel and updateRoleOption mutates it in place, so changes apply
     * from the next role switch on.
     */
    val clientRoleOptions = ClientRoleOptions()
    /**
     * Listener list kept in insertion order. addCallBack refuses null and duplicates, and every
     * event loop below walks it in that order.
     */
    private val callbacks = ArrayList<ILiveCallback>()

    /**
     * True until the local user's first onJoinChannelSuccess. The BoolValue posted on that first
     * join carries true, and any later join on this instance posts false.
     */
    private var firstStatsPending = true

    /**
     * The event handler passed to RtcManager.rtcInit. It turns engine events either into typed
     * ILiveCallback calls or into onSuccess/onFailed with numeric codes. Each loop sits in one
     * try/catch that logs the exception. Events with empty bodies are dropped here.
     */
    private inner class RtcEventAdapter : RtcEventCallback {
        override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
            logDebug("${StringDecoder.decode("oadh=noueCnn,Jnlii")}$uid${StringDecoder.decode(",=eaesldp")}$elapsed")
            // A failing callback stops the notification of the remaining ones.
            try {
                // Reports code 6 with the uid and channel. A null channel is replaced by a decoded
                // fallback string so that listeners receive a non-null value.
                callbacks.forEach {
                    it.onSuccess(6, uid, channel ?: StringDecoder.decode(""))
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
            // Runs later on the main thread through a new MainScope, not inside this engine
            // callback. It is skipped while SessionManager reports any active session, and in that
            // case remote video mute is left as it was.
            MainScope().launch {
                if (!SessionManager.getInstance().isAnyActive) {
                    refreshRemoteVideoMute(videoEnabled)
                }
            }
            // Compares the uid as text with UserManager.uid. For example, uid 12345 matches
            // "12345", and only then is the event posted and the flag cleared. Joins reported for
            // other uids leave firstStatsPending unchanged.
            if (uid.toString() == UserManager.uid) {
                EventBus.post(BoolValue(firstStatsPending))
                firstStatsPending = false
            }
        }

        override fun onUserJoined(uid: Int) {
            val tag = "${StringDecoder.decode("onrroE r")}$uid"
            // Uids 109 and 110 are not logged here, but they are still reported as failures below.
            if (uid != 109 && uid != 110) {
                logDebug(tag)
            }
            // Maps the uid to a failure code: 17 gives 5006, 18 gives 5007, 109 and 110 give 5001,
            // and any other uid gives uid + 10000. For example, uid 42 yields onFailed(10042, ...)
            // with the decoded prefix followed by 42 as its message.
            when (uid) {
                17 -> try {
                    callbacks.forEach {
                        it.onFailed(5006, StringDecoder.decode("e__dce_neatnrrnjcerileojh"))
                    }
                } catch (e: Exception) {
                    Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
                }

                18 -> try {
                    callbacks.forEach {
                        it.onFailed(5007, StringDecoder.decode("eelev_rheaeejcdeal__ntcnrr"))
                    }
                } catch (e: Exception) {
                    Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
                }

                109, 110 -> try {
                    callbacks.forEach {
                        it.onFailed(5001, StringDecoder.decode("evkionnirrt_eolard_"))
                    }
                } catch (e: Exception) {
                    Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
                }

                else -> try {
                    callbacks.forEach {
                        it.onFailed(uid + 10000, StringDecoder.decode("10000") + uid)
                    }
                } catch (e: Exception) {
                    Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
                }
            }
        }

        /**
         * Forwards code 16 with no further arguments. The uid and elapsed values only reach the
         * log.
         */
        override fun onRemoteSubscribed(uid: Int, elapsed: Int) {
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                "${StringDecoder.decode("ruo:deoddoi mdatu e ceedi")}$uid${StringDecoder.decode(",:eaesldp")}$elapsed"
            )
            try {
                callbacks.forEach {
                    it.onSuccess(16)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * Only oldRole is logged and forwarded, with code 12. Listeners have to track the
         * resulting role themselves.
         */
        override fun onClientRoleChanged(oldRole: Int, newRole: Int) {
            val tag = "${StringDecoder.decode("oi=nU Jsdinrdeeuo")}$oldRole"
            logDebug(tag)
            try {
                callbacks.forEach {
                    it.onSuccess(12, oldRole)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * Forwards the routing value with code 17. extra only reaches the log.
         */
        override fun onAudioRouteChanged(routing: Int, extra: Int) {
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                "${StringDecoder.decode("rummoia  uiea etdr:dfoe")}$routing${StringDecoder.decode(",:eaesldp")}$extra"
            )
            try {
                callbacks.forEach {
                    it.onSuccess(17, routing)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * Forwards code 9 with no arguments.
         */
        override fun onAudioDeviceReady() {
            val tag = StringDecoder.decode("oheeaevCnLnnal")
            logDebug(tag)
            try {
                callbacks.forEach {
                    it.onSuccess(9)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * These empty handlers, and the others below with empty bodies, drop their events. No
         * listener hears about them through this class.
         */
        override fun onRemoteAudioStopped() {
        }

        override fun onLastmileQuality(quality: Int) {
        }

        /**
         * Forwarded unchanged as a typed callback, with no logging.
         */
        override fun onAudioMixingStateChanged(state: Int, reason: Int) {
            try {
                callbacks.forEach {
                    it.onAudioMixingStateChanged(state, reason)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * The volume array, with any null entries, is handed to listeners as received. It only
         * arrives after configByLinkMode enables volume indication.
         */
        override fun onAudioVolumeIndication(
            infos: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?,
            totalVolume: Int
        ) {
            try {
                callbacks.forEach {
                    it.onAudioVolumeIndication(
                        infos,
                        totalVolume
                    )
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        override fun onEngineWarning() {
        }

        override fun onStreamClosed() {
        }

        override fun onFirstFrameSent() {
        }

        /**
         * Listeners are notified before the log line is written, so a throwing listener still
         * leaves the log line in place.
         */
        override fun onUserMuteAudio(uid: Int, muted: Boolean) {
            try {
                callbacks.forEach {
                    it.onUserMuteAudio(uid, muted)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("oturoe u:desUMudiAni") + uid + StringDecoder.decode(",muted:") + muted
            )
        }

        override fun onRemoteAudioStateChanged(uid: Int, state: Int, reason: Int) {
        }

        override fun onLocalAudioStateChanged(state: Int, error: Int, extra: Int) {
        }

        override fun onPlayerReady() {
        }

        /**
         * Forwards code 13 with the uid. txQuality is not passed on.
         */
        override fun onNetworkQualityChanged(uid: Int, txQuality: Int) {
            try {
                callbacks.forEach {
                    it.onSuccess(13, uid)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        override fun onNetworkTypeChanged(type: Int) {
        }

        override fun onFacePositionChanged(
            imageWidth: Int,
            imageHeight: Int,
            infos: Array<out IRtcEngineEventHandler.AgoraFacePositionInfo>?
        ) {
        }

        /**
         * Forwards code 15 with quality only. delay, lost and rate are dropped. The log line
         * appends the adapter's own toString().
         */
        override fun onAudioQualityChanged(quality: Int, delay: Int, lost: Int, rate: Int) {
            logDebug(StringDecoder.decode("oeenorsdiirFm aVeoeRtmtF") + toString())
            try {
                callbacks.forEach {
                    it.onSuccess(15, quality)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
        }

        override fun onLeaveChannel() {
        }

        /**
         * Null stats become zeros. Remote video and remote audio stats share onRtcAudioVideoStats
         * with the REMOTE source. Video fills the fourth argument with 0, while audio puts its
         * transport delay there and fills the frame-rate slot with 0.
         */
        override fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?) {
            val receivedBitrate = stats?.receivedBitrate ?: 0
            val frameRate = stats?.rendererOutputFrameRate ?: 0
            val frozenRate = stats?.frozenRate ?: 0
            try {
                callbacks.forEach {
                    it.onRtcAudioVideoStats(
                        RtcStatsSource.REMOTE,
                        receivedBitrate,
                        frameRate,
                        0,
                        frozenRate
                    )
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * Goes only to DiagnosticsManager, never to listeners. Null stats are skipped. The room id
         * falls back to a decoded string when channelInfo is null. Party rooms report as
         * VOICE_CHAT and every other room reports as LIVE.
         */
        override fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {
            stats?.let {
                DiagnosticsManager.reportStream(
                    channelInfo?.getRoomId() ?: StringDecoder.decode(""),
                    it.txBytes,
                    it.rxBytes,
                    if (channelInfo?.isPartyRoom() == true) StreamType.VOICE_CHAT else StreamType.LIVE
                )
            }
        }

        override fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?) {
        }

        /**
         * Example: received bitrate 48, delay 120, frozen rate 2 gives
         * onRtcAudioVideoStats(REMOTE, 48, 0, 120, 2).
         */
        override fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?) {
            val receivedBitrate = stats?.receivedBitrate ?: 0
            val transportDelay = stats?.networkTransportDelay ?: 0
            val frozenRate = stats?.frozenRate ?: 0
            try {
                callbacks.forEach {
                    it.onRtcAudioVideoStats(
                        RtcStatsSource.REMOTE,
                        receivedBitrate,
                        0,
                        transportDelay,
                        frozenRate
                    )
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        override fun onMediaRelayStateChanged(state: Int, code: Int) {
        }

        override fun onVideoStopped() {
        }

        /**
         * A null channel is replaced with a decoded fallback before forwarding, in the same way as
         * the join event.
         */
        override fun onAudioPublishStateChanged(
            channel: String?,
            oldState: Int,
            newState: Int,
            elapsed: Int
        ) {
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                "${StringDecoder.decode("abano hicnuednugpahl:l sc ieh")}$channel${StringDecoder.decode(",et:ltSoad")}$oldState" +
                    "${StringDecoder.decode(",et:etSnaw")}$newState${StringDecoder.decode(",:eaesldp")}$elapsed"
            )
            try {
                callbacks.forEach {
                    it.onAudioPublishStateChanged(
                        channel ?: StringDecoder.decode(""),
                        oldState,
                        newState,
                        elapsed
                    )
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        override fun onPermissionError(permission: Int) {
        }

        /**
         * Forwarded unchanged after logging.
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            val tag = "${StringDecoder.decode("ote,Cnneia=SdnhoCneotstagacettn")}$state${StringDecoder.decode(",= eosrna")}$reason"
            logDebug(tag)
            try {
                callbacks.forEach {
                    it.onConnectionStateChanged(state, reason)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * Forwards code 14 with status. code, value and extra are ignored.
         */
        override fun onRtmpStreamingStatus(status: Int, code: Int, value: Int, extra: Int) {
            val tag = StringDecoder.decode("oeedmDiVetdeFoRrocntdiseo")
            logDebug(tag)
            try {
                callbacks.forEach {
                    it.onSuccess(14, status)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        override fun onLocalVideoStateChanged(state: Int, error: Int) {
            try {
                callbacks.forEach {
                    it.onLocalVideoStateChanged(state, error)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * Passed through with the same argument order it was received in.
         */
        override fun onVideoPublishStateChanged(
            type: Constants.VideoSourceType,
            channel: String,
            oldState: Int,
            newState: Int,
            elapsed: Int
        ) {
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("vbaeh:ilsdhuoenipc  nl") + channel + StringDecoder.decode(",et:etSnaw") + newState
            )
            try {
                callbacks.forEach {
                    it.onVideoPublishStateChanged(
                        type,
                        channel,
                        oldState,
                        newState,
                        elapsed
                    )
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        /**
         * Reported as failure 5002, using the same decoded string as the log tag.
         */
        override fun onRejoinStart() {
            val tag = StringDecoder.decode("otnonsnceiooCLnt")
            logDebug(tag)
            try {
                callbacks.forEach {
                    it.onFailed(5002, StringDecoder.decode("otnonsnceiooCLnt"))
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
        }

        override fun onUserMuteVideo(uid: Int, muted: Boolean) {
            try {
                callbacks.forEach {
                    it.onUserMuteVideo(uid, muted)
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("oturoe u:desUMidiVne") + uid + StringDecoder.decode(",muted:") + muted
            )
        }

        override fun onChannelMediaRelayStateChanged(state: Int, code: Int) {
        }

    }

    /**
     * One adapter per instance. The same object is registered by init and removed by
     * release(true), so removal matches registration.
     */
    private val eventListener = RtcEventAdapter()

    private fun logDebug(message: String) {
        Logger.d(StringDecoder.decode("dLagt-SAeagmevrnroiiq"), "${StringDecoder.decode("ms=g")}$message")
    }

    /**
     * Null and already-present listeners are ignored. Once the list holds 4 or more, every add
     * logs the whole list and sends the size and list text through reportStatus. For example,
     * adding a fourth distinct listener reports size 4.
     */
    override fun addCallBack(callback: ILiveCallback?) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback)
        }
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            StringDecoder.decode("aalCdaB kldc") + callback + StringDecoder.decode(",c ob leltk tzi lcaasa") + callbacks.size
        )
        if (callbacks.size >= 4) {
            Logger.d(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("c ek nlnscaialatbc") + callbacks.joinToString()
            )

            Logger.e(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("Alio k !le co!a hceast kb  lcme! 3ak,gsmcmaei nr rzayreoh")
            )
            reportStatus(callbacks.size, callbacks.joinToString())
        }
    }

    /**
     * Returns the engine's result, or -1 without an engine. The log shows only the result, not the
     * requested volume.
     */
    override fun adjustAudioMixingPublishVolume(volume: Int): Int {
        val adjustAudioMixingPublishVolume = engine?.adjustAudioMixingPublishVolume(volume) ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("adgVrjMle:oi snudimtbuxeisuulsiuPotlhA:")}$adjustAudioMixingPublishVolume"
        )
        return adjustAudioMixingPublishVolume
    }

    override fun adjustAudioMixingVolume(volume: Int): Int {
        val adjustAudioMixingVolume = engine?.adjustAudioMixingVolume(volume) ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("adg ioux:MeijVusmudAnitlo")}$volume${StringDecoder.decode(",: elurts")}$adjustAudioMixingVolume"
        )
        return adjustAudioMixingVolume
    }

    /**
     * Returns -1 without an engine, and otherwise always returns 0, whatever the engine calls
     * return. Audience mode enables audio and sets latency level 2. Any other mode sets level 1
     * and mutes remote audio through this class's method, which AppConfig can turn into a no-op.
     * Only the options change here, and setClientRole applies them later.
     */
    override fun configByLinkMode(
        audience: Boolean,
        muteRemote: Boolean,
        volumeIndication: Boolean
    ): Int {
        return engine?.let {
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                "${StringDecoder.decode("iitaPrL=kysn")}$audience${StringDecoder.decode(",u=thudooislAeudM")}$muteRemote"
            )
            clientRoleOptions.apply {
                if (audience) {
                    it.enableAudio()
                    audienceLatencyLevel = 2
                } else {
                    muteAllRemoteAudioStreams(muteRemote)
                    audienceLatencyLevel = 1
                }
            }
            if (volumeIndication) {
                // Reports volumes every 400 ms with smoothing 3, without local voice activity
                // detection.
                it.enableAudioVolumeIndication(
                    400,
                    3,
                    false
                )
            }
            0
        } ?: -1
    }

    /**
     * Each call builds a new texture view on the application context, and nothing here caches or
     * reuses it.
     */
    override fun createRendererView(): View? {
        return RtcEngine.CreateTextureView(AppContextHolder.application)
    }

    override fun enableLocalAudio(enabled: Boolean): Int {
        return engine?.enableLocalAudio(enabled) ?: -1
    }

    override fun enableLocalVideo(enabled: Boolean): Int {
        return engine?.enableLocalVideo(enabled) ?: -1
    }

    /**
     * Unlike setVideoEnable, this only records the flag and toggles engine video. Remote video
     * mute is not refreshed until the next join success or setVideoEnable call.
     */
    override fun enableVideo(enabled: Boolean): Int {
        videoEnabled = enabled
        val result = if (enabled) engine?.enableVideo() else engine?.disableVideo()
        return result ?: -1
    }

    /**
     * All remote video is muted first, then only the anchor is unmuted when video is enabled. For
     * example, anchor 777 with video on receives only 777's stream. A missing anchor gives uid 0,
     * which muteRemoteVideoStream skips, so every remote stream stays muted.
     */
    fun refreshRemoteVideoMute(videoEnabled: Boolean) {
        muteAllRemoteVideoStreams(true)
        if (videoEnabled) {
            val anchorUid = channelInfo?.getAnchorUidInt() ?: 0
            muteRemoteVideoStream(anchorUid, false)
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                "${StringDecoder.decode("endnh eibvloc=u reda ioa")}$anchorUid"
            )
        }
    }

    override fun getAudioMixingCurrentPosition(): Int {
        val audioMixingCurrentPosition = engine?.audioMixingCurrentPosition ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("gMrisugoedui:istnoAnlruettxir eiPtonC")}$audioMixingCurrentPosition"
        )
        return audioMixingCurrentPosition
    }

    override fun getCallId(): String {
        return engine?.getCallId() ?: StringDecoder.decode("")
    }

    /**
     * Stores channelInfo before creating the engine. Any exception from rtcInit or from the beauty
     * setup leaves engine null. Only listeners added before init hear the 5003 failure, and the
     * method then returns -1.
     */
    override fun init(channelInfo: LiveChannelInfo?): Int {
        this.channelInfo = channelInfo
        try {
            engine = RtcManager.rtcInit(eventListener)
            RtcManager.setBeautyEffectOptions(true)
        } catch (e: Exception) {
            engine = null
            Logger.e(StringDecoder.decode("dLagt-SAeagmevrnroiiq"), "${StringDecoder.decode("ir nro tEniro")}$e")
        }
        if (engine == null) {
            try {
                callbacks.forEach {
                    it.onFailed(5003, StringDecoder.decode("iorrie nrt"))
                }
            } catch (e: Exception) {
                Logger.e(StringDecoder.decode("xhs-log"), "${StringDecoder.decode("dic t srrFoo-hrerrquaEcey")}$e")
            }
            return -1
        } else {
            // On success, RtcManager's shared session counter goes up by one with a separate get
            // and set, and the new value is logged.
            val counter = RtcManager.sessionCounter
            counter.set(counter.get() + 1)
            Logger.log(StringDecoder.decode("dLagt-SAeagmevrnroiiq"), StringDecoder.decode("avdi  rarl e ogcad") + counter.get())
            return 0
        }
    }

    /**
     * Returns -1 when there is no channelInfo or its room id is empty. Encoder configs are applied
     * with false the first time portraitConfig is still null. A party video room takes smallConfig
     * even for an audience member. Otherwise audience takes landscapeConfig and host takes
     * portraitConfig. The configuration is set before the join call.
     */
    override fun joinChannel(audience: Boolean): Int {
        channelInfo?.apply {
            val roomId = getRoomId()
            Logger.log(StringDecoder.decode("dLagt-SAeagmevrnroiiq"), StringDecoder.decode("jnIamn= Cooodnleirh") + roomId)
            if (TextUtils.isEmpty(roomId)) return -1
            if (EncoderConfigs.portraitConfig == null)
                EncoderConfigs.applyConfig(false)
            val config = when {
                isPartyVideoRoom() -> EncoderConfigs.smallConfig
                audience -> EncoderConfigs.landscapeConfig
                else -> EncoderConfigs.portraitConfig
            }
            engine?.setVideoEncoderConfiguration(config)
            return engine?.joinChannel(getToken(), getRoomId(), null, getUid()) ?: -1
        }
        return -1
    }

    /**
     * The shared current room id is cleared even when there is no engine and -1 is returned.
     */
    override fun leaveChannel(): Int {
        val result = engine?.leaveChannel()
        RtcManager.currentRoomId = StringDecoder.decode("")
        return result ?: -1
    }

    /**
     * Local audio is disabled before the role switches to 2, using the shared options that
     * configByLinkMode may have tuned. Both steps run even if the first one fails.
     */
    override fun leaveMic(): Int {
        var result = 0
        val muteResult = enableLocalAudio(false)
        val setClientRole = setClientRole(
            2,
            clientRoleOptions
        )
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            StringDecoder.decode("l eLvinedceceueavnaeLciet=laMy") + clientRoleOptions.audienceLatencyLevel
        )
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("l notcteaC.=trveseRseieeRiMllluoel")}$setClientRole" +
                "${StringDecoder.decode(",ooeaAielobilascudnd.Leuu=talR")}$muteResult"
        )
        // A nonzero enableLocalAudio result is returned first, otherwise the setClientRole
        // result.
        if (setClientRole != 0 || muteResult != 0) {
            // Example: enableLocalAudio -3 with setClientRole -1 returns -3, and 0 with -1 returns
            // -1.
            result = if (muteResult != 0) muteResult else setClientRole
        }
        return result
    }

    /**
     * While AppConfig.isMuteIgnored() is true, this and the other mute methods below except
     * muteAllRemoteVideoStreams return 0 without touching the engine, so callers see success.
     */
    override fun muteAllRemoteAudioStreams(muted: Boolean): Int {
        if (AppConfig.isMuteIgnored()) return 0
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("meisuottlouRr=Amt,edSltmaeAdueem")}$muted"
        )
        return engine?.muteAllRemoteAudioStreams(muted) ?: -1
    }

    /**
     * Not subject to the isMuteIgnored check, so refreshRemoteVideoMute always reaches the engine
     * through this call.
     */
    override fun muteAllRemoteVideoStreams(muted: Boolean): Int {
        val result = engine?.muteAllRemoteVideoStreams(muted) ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("meesRouteltlro=deAemimaVtS")}$result"
        )
        return result
    }

    override fun muteLocalAudioStream(muted: Boolean): Int {
        if (AppConfig.isMuteIgnored()) return 0
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("mlruoSMce=dsAiuetLu,mteoitaa")}$muted"
        )
        return engine?.muteLocalAudioStream(muted) ?: -1
    }

    override fun muteLocalVideoStream(muted: Boolean): Int {
        if (AppConfig.isMuteIgnored()) return 0
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("mlruoSMce=dsViietLu,mteoetaa")}$muted"
        )
        return engine?.muteLocalVideoStream(muted) ?: -1
    }

    override fun muteRemoteAudioStream(uid: Int, muted: Boolean): Int {
        if (AppConfig.isMuteIgnored()) return 0
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            StringDecoder.decode("mttdoruu,maemA=SdReeoiuite") + uid + StringDecoder.decode(",muted=") + muted
        )
        return engine?.muteRemoteAudioStream(uid, muted) ?: -1
    }

    override fun muteRemoteVideoStream(uid: Int, muted: Boolean): Int {
        if (AppConfig.isMuteIgnored()) return 0
        // Uid 0 is treated as success without an engine call. refreshRemoteVideoMute relies on
        // this when no anchor uid is known.
        if (uid == 0) return 0
        val result = engine?.muteRemoteVideoStream(uid, muted) ?: -1
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("mtted=VmitSoRaeumoeere")}$result${StringDecoder.decode(",muted=")}$muted" +
                "${StringDecoder.decode(",di:u")}$uid"
        )
        return result
    }

    /**
     * Synchronized on this instance. Only state 1 clears the remote video canvas, and every other
     * state does nothing.
     */
    @Synchronized
    override fun onLifecycleChanged(state: Int) {
        if (state == 1) {
            engine?.setupRemoteVideo(null)
        }
    }

    override fun pauseAudioMixing(): Int {
        val result = engine?.pauseAudioMixing() ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("pi,:orsitilxu deusaugnAeM")}$result"
        )
        return result
    }

    /**
     * Passed straight through to the engine. The log records the sound id, path and result, but
     * none of the mixing values.
     */
    override fun playEffect(
        soundId: Int,
        filePath: String?,
        loopCount: Int,
        pitch: Double,
        pan: Double,
        gain: Double,
        publish: Boolean,
        startPos: Int
    ): Int {
        val result = engine?.playEffect(
            soundId, filePath,
            loopCount, pitch, pan, gain, publish, startPos
        ) ?: -1
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("pcIfde:sElnudy taof")}$soundId${StringDecoder.decode(",ht:iPefal")}$filePath" +
                "${StringDecoder.decode(",rstle:u")}$result"
        )
        return result
    }

    /**
     * release(false) only logs. release(true) unregisters the adapter, calls removeRenderView,
     * which does nothing here, and drops the engine reference without destroying it. The listener
     * list and channelInfo stay in place, so init can be called again.
     */
    override fun release(destroy: Boolean) {
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            StringDecoder.decode("ielsll=esaRAe") + destroy + StringDecoder.decode(",hst=i") + this
        )
        if (destroy) {
            RtcManager.rtcRemoveCallback(eventListener)
            removeRenderView()
            engine = null
        }
    }

    /**
     * Removes by equality, so a null or unknown callback changes nothing. The same 4-or-more check
     * and report as addCallBack follows.
     */
    override fun removeCallBack(callback: ILiveCallback?) {
        callbacks.remove(callback)
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            StringDecoder.decode("rlmaCo keeBlvca") + callback + StringDecoder.decode(",c ob leltk tzi lcaasa") + callbacks.size
        )

        if (callbacks.size >= 4) {
            Logger.d(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("c ek nlnscaialatbc") + callbacks.joinToString()
            )
            Logger.e(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("Alio k !le co!a hceast kb  lcme! 3ak,gsmcmaei nr rzayreoh")
            )
            reportStatus(callbacks.size, callbacks.joinToString())
        }
    }

    /**
     * Has no body here, so release(true) removes no views.
     */
    override fun removeRenderView() {
    }

    override fun resumeAudioMixing(): Int {
        val result: Int = engine?.resumeAudioMixing() ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("rdgtu:eMsAreeo:nimuiiluxs ")}$result"
        )
        return result
    }

    /**
     * Pass-through. Returns -1 without an engine.
     */
    override fun setAudioProfile(profile: Int, scenario: Int): Int {
        return engine?.setAudioProfile(profile, scenario) ?: -1
    }

    /**
     * Always uses the shared clientRoleOptions, so the effects of setClientRole(role, options)
     * below apply here too.
     */
    override fun setClientRole(role: Int): Int {
        return setClientRole(role, clientRoleOptions)
    }

    override fun setDefaultAudioRouteToSpeakerphone(defaultToSpeaker: Boolean): Int {
        // The also block logs the engine result before the -1 fallback. Without an engine the log
        // shows null while the caller receives -1.
        return engine?.setDefaultAudioRoutetoSpeakerphone(defaultToSpeaker).also {
            Logger.d(StringDecoder.decode("dLagt-SAeagmevrnroiiq"), StringDecoder.decode("shkpen=apreoe") + it)
        } ?: -1
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        return engine?.setEnableSpeakerphone(enabled).also {
            Logger.d(StringDecoder.decode("dLagt-SAeagmevrnroiiq"), StringDecoder.decode("sepEa=peetrlnnoebekahS") + it)
        } ?: -1
    }

    /**
     * The volume text is inserted into a decoded parameter string as given, without quoting or
     * checks. A null volume therefore appears as the text null.
     */
    override fun setMediaVolumeInHeadSet(volume: String?): Int {
        val eng = engine
        return if (eng != null) {
            eng.setParameters(StringDecoder.decode("{demShuoacsutuadaV\".n.eeIoeie\" ideHM:l") + volume + "}")
        } else -1
    }

    /**
     * A new renderer view replaces whatever the container held, sized -1 by -1, that is
     * match_parent in both directions. Only FrameLayout and RelativeLayout containers receive the
     * view, but setupRemoteVideo is still called for other types. reserve only reaches the log.
     */
    override fun setRemoteVideoRender(
        uid: Int,
        videoContainer: ViewGroup,
        reserve: Boolean
    ): Int {
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            StringDecoder.decode("ipdcernU=edoFetreasR") + reserve + StringDecoder.decode(",di=u") + uid
        )
        val createRendererView = createRendererView()
        return if (createRendererView != null) {
            if (videoContainer.childCount > 0) {
                videoContainer.removeAllViews()
            }
            when (videoContainer) {
                is FrameLayout -> {
                    videoContainer.addView(
                        createRendererView,
                        FrameLayout.LayoutParams(-1, -1)
                    )
                }

                is RelativeLayout -> {
                    videoContainer.addView(
                        createRendererView,
                        RelativeLayout.LayoutParams(-1, -1)
                    )
                }
            }
            // Hidden render mode fills the view and crops whatever falls outside. The result of
            // setupRemoteVideo becomes this method's result.
            setupRemoteVideo(
                VideoCanvas(
                    createRendererView,
                    VideoCanvas.RENDER_MODE_HIDDEN,
                    uid
                )
            )
        } else
            -1
    }

    /**
     * Like enableVideo, but it also re-applies remote video mute straight away with the new flag.
     * For example, passing false mutes all remote video.
     */
    override fun setVideoEnable(enabled: Boolean): Int {
        videoEnabled = enabled
        var result: Int = (if (enabled) engine?.enableVideo() else engine?.disableVideo()) ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("sEtbeV=eedanilo")}$enabled"
        )
        refreshRemoteVideoMute(enabled)
        return result
    }

    override fun setupLocalVideo(canvas: VideoCanvas?): Int {
        val result = engine?.setupLocalVideo(canvas) ?: -1
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("saeVpoicoleutdL=")}$result"
        )
        return result
    }

    override fun setupRemoteVideo(canvas: VideoCanvas?): Int {
        val result = engine?.setupRemoteVideo(canvas) ?: -1
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("so=ttieuoeeRVepdm")}$result"
        )
        return result
    }

    /**
     * A null or empty path returns -1 without logging. The replace argument is not passed to the
     * engine. Without an engine, a valid path still logs and returns -1.
     */
    override fun startAudioMixing(
        filePath: String?,
        loopback: Boolean,
        replace: Boolean,
        cycle: Int,
        startPos: Int
    ): Int {
        var result = -1
        if (!filePath.isNullOrEmpty()) {
            engine?.let {
                result = it.startAudioMixing(filePath, loopback, cycle, startPos)
            }
            Logger.log(
                StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
                StringDecoder.decode("si:d MrniuAoiatxtg") + filePath + StringDecoder.decode(",: elurts") + result
            )
        }
        return result
    }

    /**
     * A null type uses the engine's default preview source.
     */
    override fun startPreview(type: Constants.VideoSourceType?): Int {
        val result =
            (if (type == null) engine?.startPreview() else engine?.startPreview(type)) ?: -1
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("svttwe=reraiP")}$result"
        )
        return result
    }

    /**
     * Goes through the engine's audioEffectManager. Returns -1 when there is no engine.
     */
    override fun stopAllEffects(): Int {
        val result = engine?.audioEffectManager?.stopAllEffects()
        Logger.d(StringDecoder.decode("dLagt-SAeagmevrnroiiq"), StringDecoder.decode("sfoclp=stlefAtE") + result)
        return result ?: -1
    }

    override fun stopEffect(soundId: Int): Int {
        return engine?.stopEffect(soundId) ?: -1
    }

    override fun stopPreview(): Int {
        val result = engine?.stopPreview() ?: -1
        Logger.d(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("sirpoPv=wete")}$result"
        )
        return result
    }

    override fun switchCamera(): Int {
        return engine?.switchCamera() ?: -1
    }

    /**
     * The mirror of leaveMic. The role switches to 1 with the shared options before local audio is
     * enabled.
     */
    override fun takeMic(): Int {
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("t eLeinadcnceueavnkeLciet=laMy")}${clientRoleOptions.audienceLatencyLevel}"
        )
        var result = 0
        // The role is switched to 1 before local audio is enabled, the reverse of leaveMic. As
        // there, a nonzero enableLocalAudio result is returned first, then the setClientRole result.
        val setClientRole =
            setClientRole(1, clientRoleOptions)
        val muteResult = enableLocalAudio(true)
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("tstsMireeu lkRaocele=tiC.etln")}$setClientRole" +
                "${StringDecoder.decode(",ooeaAielobilascudnd.Leuu=talR")}$muteResult"
        )
        if (setClientRole != 0 || muteResult != 0) {
            result = if (muteResult != 0) muteResult else setClientRole
        }
        return result
    }

    /**
     * Only swaps the stored info and does not rejoin. Later joins, remote mute refreshes, stats
     * reports and role analytics read the new value.
     */
    override fun updateLiveInfo(channelInfo: LiveChannelInfo?) {
        this.channelInfo = channelInfo
    }

    /**
     * Mutates the shared options in place. The changes take effect at the next setClientRole call
     * made here.
     */
    override fun updateRoleOption(update: ClientRoleOptions.() -> Unit) {
        clientRoleOptions.update()
    }

    /**
     * LiveRoleState.host becomes true only when role 1 succeeds with result 0. Any other role, an
     * engine error or a missing engine (-1) sets it to false. The analytics event is sent on every
     * call, failed ones included.
     */
    override fun setClientRole(role: Int, options: ClientRoleOptions?): Int {
        val result = engine?.setClientRole(role, options) ?: -1
        LiveRoleState.host = role == 1 && result == 0
        Logger.log(
            StringDecoder.decode("dLagt-SAeagmevrnroiiq"),
            "${StringDecoder.decode("stoi,lrn=eRCteleloe2")}$role${StringDecoder.decode(",rstle=u")}$result"
        )

        val event = EventBuilder(StringDecoder.decode("sntri_elel_tcoe"))
        event.putParam(StringDecoder.decode("live_id"), channelInfo?.getLiveId())
        event.putParam(StringDecoder.decode("roel"), role.toString())
        event.putParam(StringDecoder.decode("reomytop_"), channelInfo?.getRoomType()?.toString())
        // The mode type falls back to a decoded string when it is missing, whereas the room type
        // may be passed as null.
        event.putParam(StringDecoder.decode("meoeytdp_"), channelInfo?.getModeType()?.toString() ?: StringDecoder.decode(""))
        Analytics.EventDispatcher.report(event, false, 3)

        return result

    }

    companion object {
        /**
         * Sends one analytics event carrying the listener list text and the list size as a string.
         * It is called from addCallBack and removeCallBack once the list holds 4 or more entries.
         */
        private fun reportStatus(code: Int, message: String) {
            val event = EventBuilder(StringDecoder.decode("aleaamga_cr_ybkmcarl_elkoo"))
            event.putParam(StringDecoder.decode("csalcalkb"), message)
            event.putParam(StringDecoder.decode("siez"), code.toString())
            Analytics.EventDispatcher.report(event, false, 3)
        }
    }
}

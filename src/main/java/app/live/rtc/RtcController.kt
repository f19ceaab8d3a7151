/*
 * Drives a live RTC session by passing view operations through a coroutine channel to a handler
 * that dispatches on each operation's tag. runOperation creates a buffered channel when none is
 * open, launches SyncLoopJob with this controller, then sends the operation. handleOperation calls
 * RtcManager for the matched tag and updates controller state such as the preview, audio and
 * effect fields. configureEngine runs only after a successful RtcManager.init and applies fixed
 * channel, audio, video and camera settings. Registered callbacks then hear success or failure,
 * judged by a zero result code.
 */
package app.live.rtc

import core.AppScope

import app.upload4.Analytics
import StringDecoder.StringDecoder as StringDecoder2
import app.core4.Logger
import app.dispatch3.ErrorLog
import encoder.EncoderConfigs
import app.text.LogText as LogFormat
import unnamed.LogHelper as LogPrinter
import app.resources2.ResourceCopier
import app.text.LogText as LogAppender
import app.user3.UserManager

import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILiveCallback
import com.prirerex.lite.vibe.app.pusher.cmm_interface.ILivePusher

import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.VideoCanvas

import java.util.concurrent.CancellationException

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RtcController {

    companion object {
        @JvmField
        var engineRefCount = 0

        @JvmStatic
        fun handleOperation(controller: RtcController, options: ViewOptions) {
            try {
                // Start of the elapsed-milliseconds figure in the final debug log.
                val currentTime = System.currentTimeMillis()
                // visible serves as the on/off switch for the remote video, preview and mic
                // branches.
                val who = options.visible
                val tag = options.tag

                var ret = 0

                when (tag) {
                    StringDecoder2.decode("rt_incti") -> {
                        // configureEngine runs only when init returned 0. A failed init leaves the
                        // engine unconfigured, and ret carries the failure to the callbacks.
                        ret = RtcManager.init(controller.channelInfo)
                        if (ret == 0) {
                            configureEngine()
                        }
                    }

                    StringDecoder2.decode("r_thjeanicn_cnol") -> {
                        // Leaving first makes this a rejoin. The leave result is discarded, and
                        // only the join result counts.
                        RtcManager.leaveChannel()
                        ret = RtcManager.joinChannel(false)
                    }

                    StringDecoder2.decode("rel_caa_entehclnv") -> {
                        ret = RtcManager.leaveChannel()
                    }

                    StringDecoder2.decode("rieomtvoe_ed") -> {
                        // mode holds the uid whose remote stream is shown or hidden.
                        val anchorUid = options.mode
                        if (who) {
                            // Showing unmutes first, and ret becomes the render setup's result.
                            // Hiding only mutes, and the view is left as it is.
                            RtcManager.muteRemoteVideoStream(anchorUid, false)
                            ret = VideoRenderHelper.setupVideo(options, controller.timestamp.toInt())
                        } else {
                            ret = RtcManager.muteRemoteVideoStream(anchorUid, true)
                        }
                    }

                    StringDecoder2.decode("raieidoe_ecuv") -> {
                        // Unmutes the anchor uid taken from channelInfo whatever visible says.
                        ret = RtcManager.muteRemoteAudioStream(controller.channelInfo.getAnchorUidInt(), false)
                    }

                    StringDecoder2.decode("creee_apimavrw") -> {
                        if (who) {
                            // Turning preview on enables and unmutes local video, binds the view,
                            // then starts preview. ret reflects only startPreview, and
                            // setupVideo's result is dropped.
                            controller.localPreviewOn = true
                            RtcManager.enableLocalVideo(true)
                            RtcManager.muteLocalVideoStream(false)
                            VideoRenderHelper.setupVideo(options, controller.timestamp.toInt())
                            ret = RtcManager.startPreview(null)
                        } else {
                            // Turning preview off disables and mutes local video, then stops
                            // preview, and ret comes from stopPreview.
                            controller.localPreviewOn = false
                            RtcManager.enableLocalVideo(false)
                            RtcManager.muteLocalVideoStream(true)
                            ret = RtcManager.stopPreview()
                        }
                    }

                    StringDecoder2.decode("pefeftyac_l") -> {
                        // flags holds the effect id, and depth is passed as the playEffect
                        // argument right after the description.
                        val effectId = options.flags
                        val description = ResourceCopier.describeEntry(effectId)
                        Logger.d(
                            StringDecoder2.decode("xtctUl-siRh"),
                            StringDecoder2.decode("pedeu nf:scyaf dItlo") + options.flags + StringDecoder2.decode(",ycffeT:etep") + description,
                        )
                        // A different effect replaces the one still playing
                        if (effectId != controller.currentEffectId && controller.currentEffectId > 0) {
                            // currentEffectId starts at -1, so the first effect never triggers a
                            // stop, and replaying the same id skips the stop as well.
                            val stopped = RtcManager.stopAllEffects()
                            Logger.d(StringDecoder2.decode("xtctUl-siRh"), StringDecoder2.decode("s rofllsluft ea et:tcpe") + stopped)
                        }
                        // Stored before playEffect, so the id is kept even when playing fails.
                        controller.currentEffectId = effectId
                        val result = RtcManager.playEffect(effectId, description, options.depth, 1.0, 0.0, 50.0, false, 0)
                        ret = result
                    }

                    StringDecoder2.decode("mlbecneia_") -> {
                        // Enabling and muting are paired: true enables audio and unmutes it, false
                        // disables and mutes it. ret is the mute call's result.
                        RtcManager.enableLocalAudio(who)
                        controller.audioEnabled = who
                        ret = RtcManager.muteLocalAudioStream(!who)
                    }

                    else -> {
                        Logger.e(StringDecoder2.decode("xtctUl-siRh"), StringDecoder2.decode("nrnipe:noota oe") + tag)
                        // Returning here skips both the callbacks and the timing log.
                        return
                    }
                }

                // Notifying stops at the first callback that throws
                for (callback in controller.callbacks) {
                    try {
                        // Only a zero result reaches onOperation. The literal tags "rtc_init" and
                        // "camera_preview" also get onSuccess(1) and localCameraPreview(visible).
                        if (ret == 0) {
                            callback.onOperation(tag, ret)
                            when (tag) {
                                "rtc_init" -> {
                                    callback.onSuccess(1)
                                }
                                "camera_preview" -> {
                                    callback.localCameraPreview(who)
                                }
                            }
                        } else {
                            callback.onFailOperation(tag, ret)
                        }
                    } catch (e: Exception) {
                        Logger.e(StringDecoder2.decode("xhs-log"), StringDecoder2.decode("dic t srrFoo-hrerrquaEcey") + e)
                        break
                    }
                }

                // The elapsed time covers both the dispatch and the callback notification.
                Logger.d(
                    StringDecoder2.decode("xtctUl-siRh"),
                    StringDecoder2.decode("eon =eciretptexauo") + tag + StringDecoder2.decode(",oec=d") + ret + StringDecoder2.decode(",eaeln:b") + who + StringDecoder2.decode(",t:s") + (System.currentTimeMillis() - currentTime),
                )
            } catch (e: Exception) {
                ErrorLog.logError("eecrret oexru ", StringBuilder(), e, Logger, StringDecoder2.decode("xtctUl-siRh"))
            }
        }

        @JvmStatic
        fun configureEngine() {
            val engine = RtcManager.engine
            if (engine != null) {
                engine.setChannelProfile(0)
                engine.setClientRole(1)
                engine.enableAudioVolumeIndication(400, 3, false)
                engine.setParameters(StringDecoder2.decode("{demS\"oaH uie}uu\"il:sneocVhI.tadMeea.de0"))
                engine.setAudioProfile(FeatureFlags.getBatchSize(), FeatureFlags.retryLimit)
                RtcManager.setVideoEnable(true)
                engine.enableAudio()
                engine.enableLocalAudio(true)
                engine.enableLocalVideo(false)
                engine.muteLocalVideoStream(true)
                engine.muteLocalAudioStream(false)
                engine.adjustPlaybackSignalVolume(100)
                engine.adjustRecordingSignalVolume(100)
                // The same encoder config supplies the capture frame rate. If it is null, capture
                // falls back to 15 fps while the encoder setter receives null. Capture size is
                // fixed at 640 by 480.
                val portraitConfig = EncoderConfigs.portraitConfig
                engine.setVideoEncoderConfiguration(portraitConfig)
                engine.setCameraCapturerConfiguration(
                    CameraCapturerConfiguration(
                        CameraCapturerConfiguration.CAMERA_DIRECTION.CAMERA_FRONT,
                        CameraCapturerConfiguration.CaptureFormat(640, 480, portraitConfig?.frameRate ?: 15),
                    ),
                )
            }
            // Runs even when engine is null.
            RtcManager.updateRoleOption(ClientRoleSetter)
            RtcManager.canRetry = true
        }
    }

    /**
     * Mirrors the visible flag of the last preview operation and is set before the engine calls
     * run.
     */
    var localPreviewOn: Boolean = false
    /** Whether local audio is on (the engine starts with it on; the mic operation sets it). */
    var audioEnabled: Boolean = true
    /**
     * Truncated to Int and passed to setupVideo as currentUid, so it decides whether a view binds
     * as local or remote video.
     */
    var timestamp: Long = 0
    var joined: Boolean = false
    /**
     * Notified in insertion order after each operation; addCallback keeps it free of duplicates.
     */
    val callbacks: ArrayList<ILiveCallback> = ArrayList()
    @JvmField
    var opQueue: Channel<ViewOptions>? = null
    /**
     * The pending delayed init (DelayedInitJob); PrivateRoomVoicePanel cancels and clears it when the
     * room pauses. Nothing in the tree stores the launched job here, so it stays null.
     */
    @JvmField
    var initJob: kotlinx.coroutines.Job? = null
    /**
     * -1 means that no effect has been played yet.
     */
    var currentEffectId: Int = -1
    /**
     * Passed to init and used as the source of the anchor uid for remote audio.
     */
    var channelInfo: LiveChannelInfo = LiveChannelInfo()

    /**
     * Ignores null and already-registered callbacks, so RtcManager receives each callback once
     * through this controller.
     */
    fun addCallback(callback: ILiveCallback?) {
        if (callback != null && !this.callbacks.contains(callback)) {
            this.callbacks.add(callback)
            RtcManager.addCallBack(callback)
        }
    }

    /**
     * Suspends in send while the buffer is full. A CancellationException from send is only logged
     * at debug level, so the caller continues. Other exceptions are logged together with the
     * operation's tag.
     */
    suspend fun runOperation(operation: ViewOptions) {
        // A closed queue is replaced together with a new consumer
        if (this.opQueue == null || this.opQueue!!.isClosedForSend || this.opQueue?.isClosedForReceive == true) {
            // Operations still queued when the channel is cancelled or closed go to
            // OperationLogger.
            this.opQueue = Channel(Channel.BUFFERED, onUndeliveredElement = OperationLogger)
            // Launched in AppScope.scope rather than in the caller's scope, so cancelling the
            // caller does not cancel the loop.
            AppScope.scope.launch(block = SyncLoopJob(this, null) as suspend CoroutineScope.() -> Unit)
        }
        try {
            // Copies the mutable field into a local, because a var property cannot be smart-cast
            // after the null check.
            val queue = this.opQueue
            if (queue != null) {
                queue.send(operation)
            }
        } catch (e: Exception) {
            if (e is CancellationException) {
                Logger.d(StringDecoder2.decode("xtctUl-siRh"), StringDecoder2.decode("ccnhsoen lale"))
            } else {
                LogPrinter.appendAndLog(
                    StringBuilder().apply {
                        append(StringDecoder2.decode("entve :nesed "))
                        append(e)
                        append(StringDecoder2.decode(",otai:epnro"))
                    },
                    operation.tag,
                    Logger,
                    StringDecoder2.decode("xtctUl-siRh"),
                )
            }
        }
    }

    /**
     * Binds the uid in a ViewOptions to local or remote video. It goes through the pusher when one
     * is given and falls back to RtcManager when pusher is null.
     */
    object VideoRenderHelper {
        /**
         * The defaults-mask form the room's listeners call: bit 2 leaves the uid at the signed-in
         * user's, bit 4 leaves the pusher out.
         */
        @JvmStatic
        fun setupVideo(options: ViewOptions, currentUid: Int, pusher: ILivePusher?, defaultsMask: Int): Int =
            setupVideo(
                options,
                if (defaultsMask and 2 != 0) UserManager.uidAsInt else currentUid,
                if (defaultsMask and 4 != 0) null else pusher
            )

        /**
         * Returns -1 for uid 0 or when no render view can be made; otherwise it returns the
         * binding call's result. Local versus remote is decided only by comparing options.mode
         * with currentUid. For example, currentUid 1001 with mode 1001 binds local video, and mode
         * 2002 binds remote video.
         */
        fun setupVideo(
            options: ViewOptions,
            currentUid: Int = UserManager.uidAsInt,
            pusher: ILivePusher? = null,
        ): Int {
            val uid = options.mode
            val isLocalVideo = currentUid == uid
            val viewGroup = options.container

            // Logged before validation, so rejected uid 0 requests are recorded too.
            Analytics.log(StringBuilder().apply {
                append(StringDecoder2.decode("hnp:drdInroUneelitaRo eae"))
                append(options.tag)
                append(StringDecoder2.decode(",di:u"))
                append(uid)
                append(StringDecoder2.decode(",eaeln:b"))
            }, options.visible, StringDecoder2.decode("xtctUl-siRh"))

            if (uid == 0) {
                Logger.e(StringDecoder2.decode("xtctUl-siRh"), StringDecoder2.decode("hiovredro edena lr"))
                return -1
            }

            // Without a container, a canvas with no view is still handed over for the uid, and
            // that call's result is returned.
            if (viewGroup == null) {
                val videoCanvas = VideoCanvas(null, 1, uid)
                val setVideoResult = if (isLocalVideo) {
                    pusher?.setupLocalVideo(videoCanvas) ?: RtcManager.setupLocalVideo(videoCanvas)
                } else {
                    pusher?.setupRemoteVideo(videoCanvas) ?: RtcManager.setupRemoteVideo(videoCanvas)
                }
                Logger.d(StringDecoder2.decode("xtctUl-siRh"), StringBuilder().apply {
                    append(StringDecoder2.decode("c rldi:apveu "))
                    append(uid)
                    append(StringDecoder2.decode(",:iLacslo"))
                    append(isLocalVideo)
                }.toString())
                return setVideoResult
            }

            // Clears existing children for both branches. The remote path relies on this clear
            // alone, while the local path clears again before adding its view.
            if (viewGroup.childCount != 0) {
                viewGroup.removeAllViews()
            }

            if (isLocalVideo) {
                // A null render view returns -1 and leaves the container empty, since it was
                // already cleared above.
                val renderView = pusher?.createRenderView() ?: RtcManager.createRendererView()
                if (renderView != null) {
                    viewGroup.removeAllViews()
                    viewGroup.addView(renderView)
                    val videoCanvas = VideoCanvas(renderView, 1, uid)
                    val setVideoResult = pusher?.setupLocalVideo(videoCanvas) ?: RtcManager.setupLocalVideo(videoCanvas)
                    Logger.d(
                        StringDecoder2.decode("xtctUl-siRh"),
                        LogFormat.build("ldlvui: losetaoecr ", StringBuilder(), setVideoResult, ",di:u", uid),
                    )
                    return setVideoResult
                } else {
                    return -1
                }
            } else {
                // The remote path passes the container itself to setRemoteVideoRender, with false
                // as the third argument, instead of building a canvas here.
                val setVideoRenderResult = pusher?.setRemoteVideoRender(uid, viewGroup, false) ?: RtcManager.setRemoteVideoRender(uid, viewGroup, false)
                val builder = StringBuilder()
                LogAppender.appendPair("riueetsv: dom otleer", builder, setVideoRenderResult, ",di:u", uid)
                Logger.d(StringDecoder2.decode("xtctUl-siRh"), builder.append(' ').toString())
                return setVideoRenderResult
            }
        }
    }
}

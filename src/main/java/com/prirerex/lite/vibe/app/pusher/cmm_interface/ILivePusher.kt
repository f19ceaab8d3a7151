/*
 * Contract for the broadcaster-side pusher, built on IBaseRtc. An implementation is set up through
 * one of the init overloads, joins a channel, then drives preview, camera, sound effects, volumes,
 * face detection and cross-channel media relay. Most calls return an Int status code. release ends
 * the sequence.
 */
package com.prirerex.lite.vibe.app.pusher.cmm_interface

import android.content.Context
import android.view.View
import android.view.ViewGroup

interface ILivePusher : IBaseRtc {
    /**
     * Two entry points exist: one takes a view container directly, the other a LivePushConfig.
     */
    fun init(context: Context, container: ViewGroup?): Int

    fun init(context: Context, config: LivePushConfig): Int

    fun joinChannel(channelId: String): Int

    fun enableAudioVideo(type: Int, enable: Boolean = true): Int

    /**
     * By default the view is full size and rendering starts at once; pass startRender = false to
     * set up the view first.
     */
    fun setupLocalVideoRender(container: ViewGroup?, isSmallMode: Boolean = false, startRender: Boolean = true): Int

    fun resetSingleLive(container: ViewGroup?): Int

    fun createRenderView(isInSmallWindow: Boolean = false): View

    fun startPreview(start: Boolean): Int

    fun switchCamera(): Int

    fun stopPreview(): Int

    fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double, gain: Double, publish: Boolean, startPos: Int): Int

    fun stopEffect(soundId: Int): Int

    /**
     * 调节播音音量大小
     */
    fun adjustAudioMixingPublishVolume(volume: Int): Int

    fun enableFaceDetection(enable: Boolean): Int

    fun adjustRecordingSignalVolume(volume: Int): Int

    fun setVideoEncoderLevel(level: Int): Int

    fun setDropFirstFrameCount(moreTime: Int): Int

    /**
     * Relays media from srcRoomId to remoteRoomId using remoteToken, rendering into surface;
     * stopChannelMediaRelay ends it.
     */
    fun startChannelMediaRelay(srcRoomId: String?, remoteToken: String?, remoteRoomId: String?, surface: ViewGroup?): Int

    fun stopChannelMediaRelay(): Int

    fun setLogger(logger: IPushLog)

    fun updateConfig(config: LiveCommonConfig)

    /**
     * Defaults to true, so a pusher that does no face detection reports a face as present.
     */
    fun hasFace() = true

    fun setRemoteVideoRender(uid: Int, surface: ViewGroup, isSmallMode: Boolean = false): Int

    fun release()
}

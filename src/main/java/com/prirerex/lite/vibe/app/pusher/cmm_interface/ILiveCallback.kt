/*
 * Listener for events from the Agora rtc2 engine and the app's push layer. Every method has an
 * empty default body, so an implementer overrides only the events it cares about and ignores the
 * rest.
 */
package com.prirerex.lite.vibe.app.pusher.cmm_interface

import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler

interface ILiveCallback {
    fun localCameraPreview(onJustStart: Boolean) {}

    /**
     * reason and opt are optional, so a caller can report success with only a type code.
     */
    fun onSuccess(type: Int, reason: Int = 0, opt: String? = "") {}

    fun onFailOperation(operation: String, errorCode: Int) {}

    fun onOperation(operation: String, status: Int) {}

    fun onUserMuteVideo(uid: Int, muted: Boolean) {}

    fun onUserMuteAudio(uid: Int, muted: Boolean) {}

    /**
     * type is marked as a LiveErrorCode value and defaults to 5000 when the caller gives no code.
     */
    fun onFailed(@LiveErrorCode type: Int = 5000, msg: String? = "") {}

    fun onChannelMediaRelayStateChanged(state: Int, code: Int) {}

    /**
     * Takes Agora's VideoSourceType, so a listener can tell which video source changed publish
     * state on the channel.
     */
    fun onVideoPublishStateChanged(
            source: Constants.VideoSourceType,
            channel: String,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
    ) {
    }

    fun onAudioPublishStateChanged(
            channel: String,
            oldState: Int,
            newState: Int,
            elapseSinceLastState: Int
    ) {
    }

    fun onLocalAudioPublishStateChanged(
            oldState: Int,
            newState: Int,
    ) {
    }

    /**
     * The array and each of its entries may be null, so a listener must check before reading a
     * speaker's volume.
     */
    fun onAudioVolumeIndication(speakers: Array<IRtcEngineEventHandler.AudioVolumeInfo?>?, totalVolume: Int) {}

    fun onConnectionStateChanged(state: Int, reason: Int) {}

    /**
     * 播放，暂停，停止或失败
     */
    fun onAudioMixingStateChanged(state: Int, reason: Int) {}

    /**
     * 播放进度
     */
    fun onAudioMixingPositionChanged(position: Long) {}

    fun onLocalVideoStateChanged(state: Int, reason: Int) {}

    /**
     * 音视频统计， 帧率， 清晰度等的回掉
     */
    fun onRtcAudioVideoStats(resIP: String = "",
                             uid: Int = 0,
                             videoSeksMs: Int = 0,
                             mediumquanlityVideoBitrate: Int = 0,
                             audiofps: Int = 0) {}

    /**
     * x and y are only meaningful when hasFace is true.
     */
    fun onFacePositionChanged(x: Int, y: Int, hasFace: Boolean) {}

    fun onRtcStats(txBytes: Double, rxKBytes: Double, txKBytes: Double) {}
}

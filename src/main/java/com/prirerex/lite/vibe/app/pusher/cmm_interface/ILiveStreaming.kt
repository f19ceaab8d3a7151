/*
 * Contract for viewer-side and link-mic streaming on IBaseRtc. It is set up from a
 * LiveChannelInfo, then configured for the anchor, linker or one-to-one role. Render views, audio,
 * camera and effects are then handled until release. Roles can be set by a plain Int or with Agora
 * ClientRoleOptions.
 */
package com.prirerex.lite.vibe.app.pusher.cmm_interface

import android.view.View
import android.view.ViewGroup
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import io.agora.rtc2.ClientRoleOptions

interface ILiveStreaming : IBaseRtc {
    fun init(channelInfo: LiveChannelInfo?): Int

    /**
     * Chooses the setup for the current link mode from the three flags: anchor, linker or
     * one-to-one.
     */
    fun configByLinkMode(isAnchor: Boolean, isLinker: Boolean, isOneVOne: Boolean): Int

    fun removeRenderView()

    fun createRendererView(): View?

    fun updateLiveInfo(info: LiveChannelInfo?)

    fun enableVideo(enable: Boolean): Int

    fun enableLocalAudio(enable: Boolean): Int

    fun stopPreview(): Int

    fun playEffect(soundId: Int, filePath: String?, loopCount: Int, pitch: Double, pan: Double,
                   gain: Double, publish: Boolean, startPos: Int): Int

    fun stopEffect(soundId: Int): Int

    fun getAudioMixingCurrentPosition(): Int

    /**
     * 调节播音音量大小
     */
    fun adjustAudioMixingPublishVolume(volume: Int): Int

    fun switchCamera(): Int

    fun setClientRole(role: Int): Int

    /**
     * The overload with ClientRoleOptions lets Agora options go along with the role change;
     * options may be null.
     */
    fun setClientRole(role: Int, options: ClientRoleOptions?): Int

    fun setVideoEnable(enable: Boolean): Int

    fun getCallId(): String?

    fun setDefaultAudioRouteToSpeakerphone(enable: Boolean): Int

    fun setRemoteVideoRender(uid: Int, surface: ViewGroup, isSmallMode: Boolean): Int

    /**
     * releaseRTC defaults to true; passing false lets the streaming layer be released while the
     * RTC engine is kept.
     */
    fun release(releaseRTC: Boolean = true)

    /**
     * Hands the current ClientRoleOptions to the lambda so a caller can edit them in place.
     */
    fun updateRoleOption(updateRole: (ClientRoleOptions) -> Unit)
}

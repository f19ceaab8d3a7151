/*
 * Lower-level contract over an Agora RtcEngine: configure, init with an optional event callback,
 * enter, switch and leave rooms, and register or remove extra callbacks.
 */
package com.prirerex.lite.vibe.app.pusher.cmm_interface

import android.widget.FrameLayout
import com.prirerex.lite.vibe.app.lib_commons.model.live.LiveChannelInfo
import io.agora.rtc2.RtcEngine
import app.live.rtc.RtcEventCallback

interface IRtc {
    /**
     * Null until an engine exists; rtcInit returns the engine, or null.
     */
    val rtcEngine: RtcEngine?

    fun rtcConfig(config: LiveChannelInfo? = null, isAnchor: Boolean)

    /**
     * 打开美颜等
     */
    fun setBeautyEffectOptions(succ: Boolean)

    fun rtcReset()

    fun rtcHandleMsg(flag: Int)

    /**
     * callback may be omitted; further listeners can be added later with rtcAddCallback.
     */
    fun rtcInit(callback: RtcEventCallback? = null): RtcEngine?

    fun rtcEnterRoom(roomId: String, container: FrameLayout?)

    fun rtcSwitchRoom(roomId: String, config: LiveChannelInfo?)

    fun rtcLeaveRoom()

    fun rtcAddCallback(cb: RtcEventCallback)

    fun rtcRemoveCallback(cb: RtcEventCallback)

    /**
     * Mutes or unmutes both audio and video for the given uid and returns an Int status code.
     */
    fun muteAudioAndVideo(uid: Int, mute: Boolean): Int
}

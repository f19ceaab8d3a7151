package app.rtc.agora

import android.view.ViewGroup
import app.call6.CallStats

/**
 * The settings a call's RTC engine starts with: the app id, the token and channel to join, the
 * local and remote uids, the views the local and remote video render into, and the channel
 * profile, scenario and bitrates. The engine's defaults are profile 4, scenario 3 and 500000 for
 * both bitrates, with remote video rendered automatically.
 *
 * The engine reads it through [CallStats] (CallFragment.startSession).
 */
class AgoraConfig : CallStats {
    var autoRender: Boolean = true
    var appId: String? = null
    var token: String? = null
    var channelName: String? = null
    var uid: Int = 0
    var remoteUid: Int = 0
    var remoteContainer: ViewGroup? = null
    var localContainer: ViewGroup? = null
    var profile: Int = 4
    var scenario: Int = 3
    var startBitrate: Int = 500000
    var maxBitrate: Int = 500000

    override fun getTitle(): String? = appId

    override fun getRemoteName(): String? = token

    override fun getDeviceName(): String? = channelName

    override fun getBitrate(): Int = uid

    override fun getCallId(): Int = remoteUid

    override fun getLocalView(): ViewGroup? = localContainer

    override fun getRemoteView(): ViewGroup? = remoteContainer

    override fun isMuted(): Boolean = autoRender

    override fun getWidth(): Int = profile

    override fun getSampleRate(): Int = scenario

    override fun getHeight(): Int = startBitrate

    override fun getFrameRate(): Int = maxBitrate
}

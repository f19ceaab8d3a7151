/*
 * Unmutes the remote audio stream for a uid given as a Number.
 */
package app.live.room2

import app.live.rtc.RtcManager

internal object MuteRemoteAudioAction : (Any) -> Unit {

    override fun invoke(uid: Any) {
        RtcManager.muteRemoteAudioStream(
            (uid as Number).toInt(),
            false
        ) // 解静音
    }
}

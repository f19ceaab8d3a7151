/*
 * Listens to the live preview player. It ignores frame, playing and position callbacks, stops
 * playback on errors, and maps status strings to the holder's buffering state.
 */
package app.live.room3

import app.core4.Logger
import StringDecoder.StringDecoder
import app.player6.PlayerListener
import app.push.LogWriter

class PlayerStateListener(val chain: LivePreviewHolder) : PlayerListener {

    override fun onRenderedFirstFrame() {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onPositionChanged(position: Long, duration: Long) {}

    override fun onError(e: Exception) {
        LogWriter.objectEvents("porer yar l", StringBuilder(), e, Logger, StringDecoder.decode("xeoGnso-rlrlCytelalrh"))
        chain.onPlaybackStopped()
    }

    override fun onStatus(status: String) {
        Logger.log(StringDecoder.decode("xeoGnso-rlrlCytelalrh"), StringDecoder.decode("saet:t") + status)
        // Only exact strings match. STATE_ENDED and STATE_ERROR stop playback before clearing
        // buffering, and any other status also clears it.
        if (status == "STATE_BUFFERING") {
            chain.setBuffering(true)
        } else if (status == "STATE_ENDED" || status == "STATE_ERROR") {
            chain.onPlaybackStopped()
            chain.setBuffering(false)
        } else {
            chain.setBuffering(false)
        }
    }
}

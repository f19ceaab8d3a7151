package app.live6

import StringDecoder.StringDecoder

/**
 * Source labels the pusher puts first in ILiveCallback.onRtcAudioVideoStats: PREFIX_KEY for the
 * local (sent) video stats, SUFFIX_KEY (also REMOTE) for the remote (received) ones. Listeners only
 * log them.
 */
object StatsKeys {
    @JvmField
    val PREFIX_KEY: String = StringDecoder.decode("local")

    @JvmField
    val SUFFIX_KEY: String = StringDecoder.decode("remote")

    /** The remote label under the name the live streamer uses. */
    @JvmField
    val REMOTE: String = SUFFIX_KEY
}

package ringtone

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import app.core4.Logger

/**
 * Local ringtone player of an incoming call: loops the ringtone file until stopped. Used when the
 * live pusher cannot play the ring as an effect. One player is reused across calls ([stop] before
 * the next [play]); [release] frees it for good.
 */
class ChannelInfoHolder(private val context: Context) {

    private var player: MediaPlayer? = null

    /** Starts looping [path]; a missing or unreadable file leaves the player silent. */
    fun play(path: String?) {
        stop()
        if (path.isNullOrEmpty()) return
        val mediaPlayer = player ?: MediaPlayer().also { player = it }
        try {
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            mediaPlayer.setDataSource(path)
            mediaPlayer.isLooping = true
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            Logger.e(TAG, e.toString())
            mediaPlayer.reset()
        }
    }

    /** Stops the ring; the player can play again. */
    fun stop() {
        val mediaPlayer = player ?: return
        try {
            if (mediaPlayer.isPlaying) mediaPlayer.stop()
        } catch (e: IllegalStateException) {
            Logger.e(TAG, e.toString())
        }
        mediaPlayer.reset()
    }

    /** Stops and frees the player. */
    fun release() {
        player?.release()
        player = null
    }

    private companion object {
        val TAG: String = ChannelInfoHolder::class.java.simpleName
    }
}

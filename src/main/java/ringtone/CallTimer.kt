package ringtone

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import app.core4.Logger

/**
 * The private call's ringtone player, used when the live pusher cannot play the ring as an effect:
 * plays the ring sound (a file path or URL) in a loop until [stop]. One player is reused across
 * calls; [play] stops what is playing first.
 */
class CallTimer(private val context: Context) {

    private var player: MediaPlayer? = null

    fun play(source: String?) {
        stop()
        if (source.isNullOrEmpty()) return
        try {
            val mediaPlayer = MediaPlayer()
            player = mediaPlayer
            mediaPlayer.setDataSource(context, Uri.parse(source))
            mediaPlayer.isLooping = true
            mediaPlayer.setOnPreparedListener { it.start() }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Logger.log(TAG, source, e)
            stop()
        }
    }

    /** Stops the ring and frees its player. */
    fun stop() {
        val current = player ?: return
        player = null
        try {
            current.stop()
        } catch (e: IllegalStateException) {
            // Not started yet (still preparing): releasing is enough.
        }
        current.release()
    }

    /** Frees the player when the screen goes away. */
    fun release() {
        stop()
    }

    companion object {
        private val TAG: String = CallTimer::class.java.simpleName
    }
}

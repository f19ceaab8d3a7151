package audio

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import app.core4.Logger

/**
 * Plays one recording at a time for the recording screen (IxreVioActivity and its row callback)
 * and hands each state to [listener]: 11 playing, 12 paused, 13 stopped, 14 finished or failed.
 */
class CallTimer(private val context: Context) {

    var listener: OnSelectListener? = null

    /** The player of the recording being played; null before the first play and after [release]. */
    var mediaPlayer: MediaPlayer? = null

    /** Releases any earlier player and plays the file at [path] once. */
    fun play(path: String) {
        release()
        try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(context, Uri.parse(path))
            player.setOnPreparedListener {
                it.start()
                updateState(11)
            }
            player.setOnCompletionListener { updateState(14) }
            player.setOnErrorListener { _, _, _ ->
                handleError()
                true
            }
            player.prepareAsync()
        } catch (e: Exception) {
            Logger.log(TAG, path, e)
            handleError()
        }
    }

    /** Stops the recording being played (the player is kept until [release] or the next play). */
    fun stop() {
        try {
            mediaPlayer?.stop()
        } catch (e: IllegalStateException) {
            // Still preparing: nothing has started.
        }
        updateState(13)
    }

    /** Frees the player. */
    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun updateState(state: Int) {
        listener?.onSelected(state)
    }

    /** A failed play or pause: the player is freed and the row shows it as ended. */
    fun handleError() {
        release()
        updateState(14)
    }

    companion object {
        private val TAG: String = CallTimer::class.java.simpleName
    }
}

package app.me

import android.os.Handler
import android.os.Looper
import java.util.TimerTask

/**
 * PreviewFragment's one-second playback timer task (scheduled while the video plays): each tick
 * reads the player's position on the main thread, where the player lives, and keeps it in the
 * fragment's playbackPosition. The tree gives no other reader of the position.
 */
class BaseLiveRoomPresenter(private val fragment: PreviewFragment) : TimerTask() {

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun run() {
        mainHandler.post {
            val player = fragment.playerController?.player ?: return@post
            fragment.playbackPosition = player.currentPosition
        }
    }
}

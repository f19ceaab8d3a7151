package app.playback

import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * A video view's play-state listener that calls one of three callbacks: [onPlayIcon] the first time
 * the video plays (its first frame is on screen), [onPlayError] when playback fails, and
 * [onPlayCompleted] when the video has played to its end.
 */
class PlayStateListener : BaseVideoView.L {

    var onPlayIcon: (() -> Unit)? = null
    var onPlayError: (() -> Unit)? = null
    var onPlayCompleted: (() -> Unit)? = null

    private var started = false

    /** Screen (size mode) changes do not concern these callbacks. */
    override fun cv() = Unit

    override fun h1(state: Int) {
        when (state) {
            BaseVideoView.STATE_PLAYING -> if (!started) {
                started = true
                onPlayIcon?.invoke()
            }
            BaseVideoView.STATE_ERROR -> onPlayError?.invoke()
            BaseVideoView.STATE_PLAYBACK_COMPLETED -> onPlayCompleted?.invoke()
        }
    }
}

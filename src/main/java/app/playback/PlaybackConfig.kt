package app.playback

/**
 * The video wall's playback settings, handed to its adapter (RecoVideoAdapter.playbackConfig). Nothing in the tree
 * reads a setting from it yet, so it carries none; [current] gives the one shared instance.
 */
class PlaybackConfig private constructor() {
    companion object {
        private val DEFAULT = PlaybackConfig()

        @JvmStatic
        fun current(): PlaybackConfig = DEFAULT
    }
}

package app.tracking

/**
 * The tracking state LogoutTask resets for the next user. The tree keeps no per-user tracking
 * state of its own, so [reset] has nothing to clear.
 */
object TrackManager {
    @JvmStatic
    fun reset() {
    }
}

package app.contexttasks

import app.chatroom2.SocialGameHost

/**
 * The task a game load posts on its host's handler, by kind. Kind 6 (GameLoadListener, a load that failed before the
 * host showed its loading view): the game is closed the way the game itself closes it (SocialGameHost.closeOrExit:
 * hidden inside the live room, else its screen finished). No other kind is posted in the tree.
 */
class ContextTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> SocialGameHost.closeOrExit(target as SocialGameHost)
        }
    }
}

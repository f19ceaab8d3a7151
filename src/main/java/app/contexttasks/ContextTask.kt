package app.contexttasks

import StringDecoder.StringDecoder
import app.chatroom2.SocialGameHost
import app.live.room5.LiveRoomFragment2

/**
 * The task a game load posts on its host's handler, by kind. Kind 6 (GameLoadListener, a load that failed before the
 * host showed its loading view): the game is closed the way the game itself closes it (SocialGameHost.closeOrExit:
 * hidden inside the live room, else its screen finished). Kind 8 (LiveRoomFragment2's delayed start after layout):
 * the room's modules are built with the reason the immediate start passes (the delayed path's own is not given).
 */
class ContextTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            6 -> SocialGameHost.closeOrExit(target as SocialGameHost)
            8 -> (target as LiveRoomFragment2).initModules(StringDecoder.decode("pyleadtseDo"))
        }
    }
}

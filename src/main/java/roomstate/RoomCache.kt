package roomstate

import app.live.LiveRoomManager
import app.live.RoomSession

/**
 * The open live room's session (LiveRoomManager's current one): the room chat keeps its messages in
 * the session's room info, so they are shown again when the chat is rebuilt for the same room.
 */
object RoomCache {
    @JvmStatic
    val session: RoomSession?
        get() = LiveRoomManager.currentSession
}

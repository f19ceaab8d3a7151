package floating

import app.live.LiveRoomManager
import app.live.RoomSession

/**
 * The live room kept playing in the floating window: its session is LiveRoomManager's current one
 * (as [FloatingState] publishes it), null when no room is open.
 */
object FloatRoomManager {
    @JvmStatic
    val current: RoomSession?
        get() = LiveRoomManager.currentSession
}

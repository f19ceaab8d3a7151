package floating

import android.os.Handler
import app.live.LiveRoomManager
import app.live.RoomSession
import app.live.room2.LiveRoomRtcPresenter

/**
 * The floating (PiP) live room's state, as the PiP controller reads it: the live-room session and
 * its pending RTC presenter are LiveRoomManager's, so the switch task (which binds
 * LiveRoomManager.pendingRequest to the session) and the room entry see what was published here.
 */
object FloatingState {

    /** The session the floating room plays; LiveRoomManager.currentSession. */
    @JvmStatic
    var activeSession: RoomSession?
        get() = LiveRoomManager.currentSession
        set(value) {
            LiveRoomManager.currentSession = value
        }

    /** The RTC presenter waiting to bind the session; LiveRoomManager.pendingRequest. */
    @JvmStatic
    var pendingRequest: LiveRoomRtcPresenter?
        get() = LiveRoomManager.pendingRequest
        set(value) {
            LiveRoomManager.pendingRequest = value
        }

    /** The main-thread handler the switch task is posted on. */
    @JvmStatic
    val handler: Handler get() = LiveRoomManager.mainHandler

    /** Set when the floating room was started from a profile, so the room fills in from it. */
    @JvmField
    var populateFromProfile: Boolean = false

    /**
     * Enters the room [liveId] from [source]; [silent] is a switch without the room screen. The
     * published session is kept when it is already that room, otherwise a session is started for it.
     */
    @JvmStatic
    fun enterRoom(liveId: String?, source: String?, silent: Boolean) {
        if (liveId.isNullOrEmpty()) return
        if (LiveRoomManager.checkRoomMatch(liveId)) {
            LiveRoomManager.enabled = true
        } else {
            LiveRoomManager.sendRoomRequest(liveId, source, silent)
        }
    }
}

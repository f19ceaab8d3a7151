package roomstate

import android.app.Activity
import app.live.LiveRoomManager

/** Checks on the live room the user is in (LiveRoomManager's current session). */
object RoomChecker {
    /** True while [activity] is open and the user's current room session is of [roomType]. */
    @JvmStatic
    fun isInRoom(activity: Activity?, roomType: Int): Boolean {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return false
        val session = LiveRoomManager.currentSession ?: return false
        return session.roomType == roomType
    }
}

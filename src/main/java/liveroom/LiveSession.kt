package liveroom

import app.core4.Logger
import com.prirerex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

/** The live room the user is in, if any. */
object LiveSession {
    @Volatile
    @JvmStatic
    var current: Session? = null

    /** True while the user is in a room. */
    @JvmStatic
    val active: Boolean
        get() = current != null

    /** Leaves the current room; [reason] says who asked (for the log). */
    @JvmStatic
    fun leave(reason: String) {
        if (current != null) Logger.i("LiveSession", reason)
        current = null
    }

    class Session(@JvmField val room: LiveRoomInfo?)
}

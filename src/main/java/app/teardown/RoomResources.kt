package app.teardown

import app.roomholder.LiveRoomHolder

/**
 * What the live room keeps app-wide while it is open, released when the room screen goes away.
 */
object RoomResources {

    /** Drops the room's held state (its cache key). */
    @JvmStatic
    fun release() {
        LiveRoomHolder.cacheKey = null
    }
}

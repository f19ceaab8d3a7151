package app.roomholder

/**
 * Holds the cache key of the live room on screen; the room's teardown (RoomResources.release)
 * drops it.
 */
object LiveRoomHolder {

    @JvmStatic
    var cacheKey: String? = null
}

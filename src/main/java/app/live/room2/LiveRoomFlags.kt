package app.live.room2

/**
 * Room-wide switches of the floating live: [floatSuspended] while the floating room is held back
 * (its RTC success is then dropped). Off unless set; nothing in the tree sets it yet.
 */
object LiveRoomFlags {
    @Volatile
    @JvmField
    var floatSuspended: Boolean = false
}

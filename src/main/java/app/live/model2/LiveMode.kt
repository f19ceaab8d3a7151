package app.live.model2

/**
 * How a live room is running: one anchor alone, or two anchors in a PK.
 * type is the number LiveRoomInfo.liveModel carries; a room info's liveModel defaults to 1, the
 * solo live, and any number other than these two is read as the solo live.
 */
enum class LiveMode(val type: Int) {
    SOLO_LIVE(1),
    PK_LIVE(2),
}

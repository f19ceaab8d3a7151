package app.live.room4

/**
 * The mode the setup screen will open the room in: the live type (the submit's bizType, 2 for a
 * party room) and the room mode type (a RoomModeType value).
 */
data class RoomModeState(val liveType: Int, val modeType: Int)

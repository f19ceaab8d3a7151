package base

import setup.RoomModeList

/** The room mode list last loaded by the setup screen, kept for the room screens opened after it. */
object RoomModeCache {
    @JvmStatic
    var modeList: RoomModeList? = null
}

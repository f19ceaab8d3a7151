package party

import app.room.share.RoomStateUtils

/** Whether the user is in a party (group) room. */
object PartyState {
    /** True while the current screen is the group (party) room. */
    @JvmStatic
    fun isInParty(): Boolean = RoomStateUtils.isGroupRoom()
}

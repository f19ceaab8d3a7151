package components

import app.live.base.BaseLiveRoomActivity

/** Reads the room screen's state for its leave flow and its entry stats. */
object RoomAccess {

    /**
     * Whether the room info the screen has loaded is of [roomType] (false before it is loaded or when
     * [activity] is no room screen).
     */
    @JvmStatic
    fun matchesRoomType(activity: Any?, roomType: Int): Boolean {
        val room = activity as? BaseLiveRoomActivity ?: return false
        return room.roomViewModel.roomInfo.value?.roomType == roomType
    }

    /** The room screen's picture-in-picture state (0 without one), reported with the entry stats. */
    @JvmStatic
    fun accessState(activity: Any?): Int = (activity as? BaseLiveRoomActivity)?.roomState ?: 0
}

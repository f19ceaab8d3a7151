package panel

import android.app.Activity

/**
 * The room's user panel, opened from the chat list's user row (LiveRoomChatFragment) with the room,
 * the entry source, the party flag, the user's seat and the room's extra data. The tree gives neither
 * its layout nor its content under this call, so showing it hands on without showing anything (the
 * pattern of app.calendar.MomentDialogs).
 */
object RoomPanelDialog {
    @JvmStatic
    fun show(activity: Activity?, liveId: String?, source: Int, partyMode: Boolean, seat: Int, extra: Any?) {
    }
}

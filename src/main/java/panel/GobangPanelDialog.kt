package panel

import android.app.Activity

/**
 * The gobang room's user panel, opened from the chat list's user row (LiveRoomChatFragment). The
 * tree gives neither its layout nor its content, so showing it hands on without showing anything
 * (the pattern of app.calendar.MomentDialogs).
 */
object GobangPanelDialog {
    @JvmStatic
    fun show(activity: Activity?, liveId: String?) {
    }
}

package mic

import android.app.Activity

/**
 * The live room's mic panel, opened from the chat list's mic row (LiveRoomChatFragment). The tree
 * gives neither its layout nor its content, so showing it hands on without showing anything, as if
 * it had been seen (the pattern of app.calendar.MomentDialogs).
 */
object MicPanelDialog {
    @JvmStatic
    fun show(activity: Activity?, liveId: String?, groupId: String?, onMic: Boolean, source: String?, seat: Int) {
    }
}

package chatnav

import android.app.Activity
import app.chat.activity.ChatActivity
import navigation.ChatSource

/** Opens one-to-one chats from the home screen and measures the screen for the chat's sheets. */
object ChatNavigator {
    /** Opens the chat with [account]; [source] says where it was opened from. */
    fun open(activity: Activity, account: String, source: ChatSource) {
        if (account.isEmpty()) return
        ChatActivity.ChatLauncher.launch(activity, account)
    }

    /** The height of [activity]'s screen in pixels. */
    fun screenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}

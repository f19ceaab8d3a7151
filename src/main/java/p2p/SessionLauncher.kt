package p2p

import android.app.Activity
import chatnav.ChatNavigator
import navigation.ChatSource

/** Opens a one-to-one chat session from the chat list. */
object SessionLauncher {
    fun open(activity: Activity, account: String, source: ChatSource = ChatSource.Message) {
        ChatNavigator.open(activity, account, source)
    }
}

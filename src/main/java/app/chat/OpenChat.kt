package app.chat

import android.content.Context
import app.calltask.ListType
import app.chat.activity.ChatActivity
import entry.ChatEntry

/**
 * Opens the one-to-one chat with [uid] from a list screen (the reco video list's greeting button).
 * The chat knows its entry as a [ChatEntry]: the list's [source] is passed on where the chat has
 * an entry of the same name (ValdaZo), otherwise the chat's default. [listType] (the list the
 * screen was opened from) has no slot in the chat's launch.
 */
@Suppress("UNUSED_PARAMETER")
fun openChat(context: Context, uid: String, source: ListType, listType: ListType) {
    val entry = ChatEntry.entries.firstOrNull { it.name == source.name }
    ChatActivity.ChatLauncher.launch(context, uid, entry)
}

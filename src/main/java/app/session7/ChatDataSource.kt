package app.session7

import im.message.ChatMessage
import kotlinx.coroutines.flow.StateFlow

/** One tab's conversation list as the chat list page shows it. */
interface ChatDataSource {
    /** The rows of this list, in display order. */
    val items: StateFlow<List<ChatMessage>>

    /** Called when the page comes up, before it reports the visible position. */
    fun prepare()

    /** Reports that rows up to [position] are on screen, so their sessions get synced. */
    fun scrollTo(position: Int)
}

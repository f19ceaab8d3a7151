package chatitem

import chatmodel.ChatMessage

/** A room notice in the chat (flowbus.NoticeBus): its first part, shown as the row's text, and its second part. */
class NoticeMessage(val first: String?, val second: String?) : ChatMessage() {
    override fun displayText(): CharSequence = first.orEmpty()
}

package app.session7

import im.message.ChatMessage

/** Accepts every message without further screening. */
object AcceptAllFilter : Function1<ChatMessage, Boolean> {
    /**
     * Never rejects, so every built entry is kept under this filter.
     */
    override operator fun invoke(message: ChatMessage): Boolean = true
}

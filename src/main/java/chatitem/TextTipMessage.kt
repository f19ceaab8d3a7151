package chatitem

import chatmodel.ChatMessage

/** A plain text tip in the room chat (system messages and local hints). */
class TextTipMessage(val text: String) : ChatMessage() {
    override fun displayText(): CharSequence = text
}

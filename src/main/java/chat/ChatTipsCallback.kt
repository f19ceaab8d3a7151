package chat

import StringDecoder.StringDecoder
import app.chat.ChatFragment3

/**
 * `() -> Unit` handed to the exotic-anchor call tips from the chat page: when the tips are done
 * (or not needed), the chat's video call starts, with the same source the chat's call switch uses.
 */
class ChatTipsCallback(private val fragment: ChatFragment3) : () -> Unit {
    override fun invoke() {
        fragment.startVideoCall(StringDecoder.decode("inkepcpucin__ltla"))
    }
}

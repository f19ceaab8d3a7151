package tasks

import adapter.ChatMessage
import privateroom.ui.PrivateRoomFragment

/**
 * Hands a chat item that the private room's chat-room handler (ModelChangeListener) got off the
 * main thread to [fragment]'s message list, on the main thread. [kind] tells which of the room's
 * posted steps this is; the handler posts 6, the new-item step (the list adds the item and the
 * fragment's observer shows it).
 */
class ModelChangeRunnable(
    private val kind: Int,
    private val fragment: PrivateRoomFragment,
    private val model: ChatMessage,
) : Runnable {
    override fun run() {
        fragment.messages.add(model)
    }
}

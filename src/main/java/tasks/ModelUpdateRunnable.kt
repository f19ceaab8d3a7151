package tasks

import adapter.ChatMessage
import privateroom.ui.PrivateRoomFragment

/**
 * Redraws a chat item of the private room's message list that changed (ModelChangeListener posts it
 * with [kind] 5, the update step). An item no longer in the list is left alone.
 */
class ModelUpdateRunnable(
    private val kind: Int,
    private val fragment: PrivateRoomFragment,
    private val model: ChatMessage,
) : Runnable {
    override fun run() {
        val index = fragment.messages.value?.indexOf(model) ?: -1
        if (index >= 0) fragment.messageAdapter.notifyItemChanged(index)
    }
}

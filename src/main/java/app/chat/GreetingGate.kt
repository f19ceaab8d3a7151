package app.chat

import chatstate.ChatViewModel

/**
 * Whether the greeting panel may greet the peer: only while messages to the peer are not free and
 * not unlocked (a greeting is the way to open the chat), read from the chat view model's state.
 */
class GreetingGate(private val viewModel: ChatViewModel) {
    fun isOpen(): Boolean {
        val state = viewModel.uiState.value
        return !state.freeImAvailable && !state.unlockedByRelation && !state.unlockedByReply
    }
}

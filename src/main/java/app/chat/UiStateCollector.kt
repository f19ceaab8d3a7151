package app.chat

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the input panel in step with the chat's ui state (free messages, unlocks, lock mode): each
 * new state refreshes the panel's input state. [completion] is unused (the task is started with null).
 */
class UiStateCollector(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.uiState.collect {
            fragment.panelController?.refreshInputState()
        }
    }
}

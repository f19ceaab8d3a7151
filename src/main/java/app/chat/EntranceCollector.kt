package app.chat

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the input panel's entrance state (set once the screen's config is loaded): each new
 * state refreshes the panel's input state. [completion] is unused (the task is started with null).
 */
class EntranceCollector(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.entranceState.filterNotNull().collect {
            fragment.panelController?.refreshInputState()
        }
    }
}

package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * The greeting check when the chat page opens: waits for the first answer of whether the peer may
 * be greeted (ChatFragment3.observeCanGreet) and, when so, refreshes the input panel so it offers
 * the greeting. [completion] is unused (the task is started with null).
 */
class GreetingCheckTask(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.observeCanGreet().first()) {
            fragment.panelController?.refreshInputState()
        }
    }
}

package app.chat

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the call price bar in step with the peer: each loaded peer refreshes the rate text (the
 * peer's call rate and minutes). [completion] is unused (the task is started with null).
 */
class CallStateCollector(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.userFlow().filterNotNull().collect { user ->
            fragment.userInfo = user
            fragment.updateRateText()
        }
    }
}

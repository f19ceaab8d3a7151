package app.chat

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the party badge (the gift layout, shown while the peer is in a party room) in step with the
 * peer as the view model republishes it. [completion] is unused (the task is started with null).
 */
class GiftStateCollector(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.userFlow().filterNotNull().collect {
            fragment.updateLiveBadges()
        }
    }
}

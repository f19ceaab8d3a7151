package app.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull

/**
 * Keeps the chat page in step with the peer as the chat view model republishes it: each loaded
 * user becomes the page's userInfo and is bound to the input panel (with the current relation
 * state), and the live/party badges are refreshed. Runs until the page's view scope ends.
 * [completion] is unused (the task is started with null).
 */
class UserInfoCollector(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.chatViewModel.userFlow().filterNotNull().collect { user ->
            fragment.userInfo = user
            fragment.bindUserInfo(user, fragment.chatViewModel.relationActive.value ?: false)
            fragment.updateLiveBadges()
        }
    }
}

package chatstate

import kotlinx.coroutines.CoroutineScope

/**
 * Loads the call guide's quick replies into [viewModel]'s quickReplies. Nothing in the tree serves
 * the replies (no config field or request carries them), so the list keeps what it holds (empty at
 * first) and the guide stays hidden. [completion] is unused (the task is started with null).
 */
class LoadCallGuideTask(
    private val viewModel: ChatViewModel,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // No source of quick replies in the tree: quickReplies is left as it is.
    }
}

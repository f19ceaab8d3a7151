package chatstate

import app.user3.UserRepository2
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the chat peer [peer] (UserRepository2) and hands the result to the chat view model, which
 * republishes it and refreshes the chat state; a failed load (null) leaves the shown user as it is.
 * [completion] is unused (the task is started with null).
 */
class LoadChatUserTask(
    private val viewModel: ChatViewModel,
    private val peer: String,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = UserRepository2.getUserInfo(peer) ?: return
        viewModel.updateUser(user)
    }
}

/*
 * Exposes the presenter's setCallFrom as a no-argument callback.
 */
package app.chat

import app.chat.ChatFragment3 as ChatViewModel

/** `() -> Unit` 回调：调用 [ChatViewModel.setCallFrom]。 */
internal class SetCallFromAction(private val presenter: ChatViewModel) : () -> Unit {
    override fun invoke() {
        presenter.setCallFrom()
    }
}

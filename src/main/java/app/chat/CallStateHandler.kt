/*
 * Passes a session state and a Boolean straight to the presenter's checkChatPermission and returns
 * that call's result unchanged.
 */
package app.chat

import app.chat.ChatFragment3 as ChatViewModel
import app.calltask.AppContext as SessionState

/** `(SessionState, Boolean) -> Any?` 回调：对应方法引用 `checkChatAllowed`。 */
internal class CallStateHandler(private val presenter: ChatViewModel) : (SessionState, Boolean) -> Any? {
    override fun invoke(state: SessionState, allowed: Boolean) = presenter.checkChatPermission(state, allowed)
}

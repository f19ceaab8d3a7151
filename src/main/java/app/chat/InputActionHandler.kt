package app.chat

import app.calltask.AppContext

/**
 * `(AppContext, Boolean) -> Boolean` callback: the input panel's send gate, the chat page's
 * checkChatPermission (may the user send this kind of message now; false when payment is needed).
 */
internal class InputActionHandler(private val presenter: ChatFragment3) : (AppContext, Boolean) -> Boolean {
    override fun invoke(action: AppContext, fromCall: Boolean): Boolean = presenter.checkChatPermission(action, fromCall)
}

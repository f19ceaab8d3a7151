package app.chat

import app.calltask.AppContext
import kotlinx.coroutines.CoroutineScope

/**
 * The payment guidance when a message may not go out free: the page's send gate for a text
 * message (ChatFragment3.checkChatPermission), which toasts, opens the recharge page or the quick
 * pay as the balance requires. [completion] is unused (the task is started with null).
 */
class PayGuideTask(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.checkChatPermission(AppContext.Text, false)
    }
}

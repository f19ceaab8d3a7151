package app.chat

import com.netease.nim.uikit.business.session.module.list.messageListFlow
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the message list: once the peer has replied (an incoming message is in the list) the
 * chat counts as unlocked by reply. No message panel: nothing to follow. [completion] is unused
 * (the task is started with null).
 */
class MessageStateCollector(
    private val fragment: ChatFragment3,
    private val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val panel = fragment.messageListPanel ?: return
        panel.messageListFlow.collect { messages ->
            val replied = messages.any { it.direct == MsgDirectionEnum.In }
            if (replied != fragment.chatViewModel.uiState.value.unlockedByReply) {
                fragment.chatViewModel.setUnlockedByReply(replied)
            }
        }
    }
}

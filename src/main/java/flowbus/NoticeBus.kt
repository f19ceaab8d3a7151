package flowbus

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The live room's notices (LiveRoomChatFragment adds each as a notice message). Nothing in the tree
 * emits one yet (a flow for the push that would).
 */
object NoticeBus {
    @JvmField
    val flow: MutableSharedFlow<NoticeEvent> = MutableSharedFlow(extraBufferCapacity = 16)
}

/** One notice: its first part ([first], the text the chat shows) and its [second] part. */
class NoticeEvent(private val text: String?, val second: String?) {
    fun first(): String? = text
}

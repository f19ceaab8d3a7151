/*
 * Filters each emitted IM message to notifications and routes it to the handler registered for its
 * attachment type, running the handler's action only when the attachment class and session both
 * match.
 */
package app.pelratro

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCollector<T : NotificationAttachment>(
    private val dispatcher: NotificationDispatcher
) : FlowCollector<IMMessage> {

    override suspend fun emit(value: IMMessage) {
        val attachment = value.attachment as? NotificationAttachment
        val type = attachment?.type
        // Messages without a notification attachment or type are dropped without any handler call.
        if (type == null || attachment == null) return
        @Suppress("UNCHECKED_CAST")
        val handler = dispatcher.handlers[type] as? NotificationHandler<T> ?: return
        // 仅处理附件类型与注册类型完全一致的通知
        if (attachment.javaClass != handler.attachmentClass) return
        val sessionId = handler.sessionId
        // 未指定会话时处理所有会话的通知
        if (sessionId == null || sessionId == value.sessionId) {
            @Suppress("UNCHECKED_CAST")
            handler.action(value, attachment as T)
        }
    }
}

/*
 * Callers fill a fresh dispatcher's handler map inside subscribe, then collect the shared events
 * flow through a collector bound to that dispatcher.
 */
package app.pelratro

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.coroutines.flow.MutableSharedFlow

class NotificationDispatcher {
    companion object {
        val registrar = HandlerRegistrar()
        // 待分发的通知消息
        @JvmField
        val events = MutableSharedFlow<IMMessage>()
    }

    val handlers = mutableMapOf<NotificationType, Any>()

    class HandlerRegistrar {
        suspend fun subscribe(block: NotificationDispatcher.() -> Unit) {
            val dispatcher = NotificationDispatcher()
            dispatcher.block()
            // Collecting a shared flow never completes normally, so subscribe suspends until
            // cancelled, and messages emitted before collection starts are not replayed.
            events.collect(NotificationCollector<NotificationAttachment>(dispatcher))
        }
    }
}

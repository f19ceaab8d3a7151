package app.pelratro

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * One handler registered in a NotificationDispatcher for a notification type: it takes only
 * attachments of exactly attachmentClass, and only from sessionId (every session when null).
 */
class NotificationHandler<T : NotificationAttachment>(
    val attachmentClass: Class<T>,
    val sessionId: String?,
    val action: (IMMessage, T) -> Unit,
)

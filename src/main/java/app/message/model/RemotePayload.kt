package app.message.model

import app.chat.attachment.GiftMsgAttachment

/**
 * 远程消息载荷
 * @param content 附件
 */
data class RemotePayload(
    val content: GiftMsgAttachment?
)

package app.chat.attachment

import StringDecoder.StringDecoder as StringDecoder2
import json.JsonObject

/**
 * Type 12: a rich card message. Its payload is read through [RichMessageInfo] (title, banner,
 * content, buttons and jump link); buildPayload writes the same payload back.
 */
class CardAttachment : BaseAttachment(12) {
    var messageInfo: RichMessageInfo? = null
        private set

    override fun parsePayload(payload: JsonObject?) {
        messageInfo = RichMessageInfo(payload)
    }

    /** The card's title, as the conversation list previews it ("" without one). */
    override fun getSummary(): String = messageInfo?.title ?: StringDecoder2.decode("")

    override fun buildPayload(): JsonObject? = messageInfo?.payload ?: JsonObject()
}

package app.chat.model

import StringDecoder.StringDecoder as StringDecoder2
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Either message may be null, and toString then prints null in its place.
 */
data class MessagePair(
    val first: IMMessage? = null,
    val second: IMMessage? = null
) {
    /** The sent message the chat list adds (the first one). */
    val sentMessage: IMMessage? get() = first

    /** The message whose state changed, which the chat list redraws (the second one). */
    val updatedMessage: IMMessage? get() = second

    override fun toString(): String =
        StringDecoder2.decode("UgeMeEdMn=nnPeagvtps(saledts") + first +
            StringDecoder2.decode(",Mapude=gt s") + second + ")"
}

package msgwriter

import app.chat.extra.MessageExtraKey
import com.netease.nimlib.sdk.msg.model.IMMessage

/** Writes values into an outgoing message's remote extension. */
object MessageExt {
    @JvmStatic fun put(message: IMMessage?, key: MessageExtraKey, value: Any?) {
        MessageExtraKey.putExtension(message, key, value)
    }
}

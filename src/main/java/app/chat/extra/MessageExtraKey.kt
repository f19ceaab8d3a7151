package app.chat.extra

import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Keys of an IM message's remote extension map (where the message came from, its group, the call
 * channel it belongs to, ...). The key written to the map is the constant's name; [key],
 * [key()][key] and [getValue] all give it, for the different call sites.
 */
enum class MessageExtraKey {
    KeyMsgFrom,
    KeyMsgGroup,
    KeyMsgUuid,
    KeyCallChannelId,
    KeyChannelId,
    KeyCashLevel,
    KeyLet,
    KeyWay,
    KeyFreeIm,
    KeyStylish,
    KeyTranslate,
    KeyFrom,
    KeyTag,
    KeyEvent,
    KeySayHi,
    KeyRefreshImReplyReward;

    val key: String get() = name

    fun key(): String = name

    fun getValue(): String = name

    companion object {
        /**
         * Puts [value] under [key] in [message]'s remote extension, making the map when the
         * message has none; a null message is ignored.
         */
        @JvmStatic
        fun putExtension(message: IMMessage?, key: MessageExtraKey, value: Any?) {
            if (message == null) return
            val ext: MutableMap<String, Any?> = message.remoteExtension ?: HashMap()
            ext[key.key()] = value
            @Suppress("UNCHECKED_CAST")
            message.remoteExtension = ext as MutableMap<String, Any>
        }
    }
}

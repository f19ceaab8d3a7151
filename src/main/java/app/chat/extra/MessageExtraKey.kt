package app.chat.extra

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
    KeySayHi;

    val key: String get() = name

    fun key(): String = name

    fun getValue(): String = name
}

package app.msgmodel

/**
 * The kind of an incoming IM message: IM for an ordinary chat message, the others for the
 * business pushes ChatMessage recognises by the tag in the message's remote extension (and
 * ACTIVATION_REWARD, which the intent handlers also dispatch on).
 */
enum class MessageType {
    IM,
    MOMENT_NOTICE,
    COMMON_PUSH,
    ANCHOR_RUSH_HOUR_PUSH,
    SIGN_IN,
    RECOMMEND_ANCHOR,
    RECOMMEND_CHATROOM,
    SUMMON_BELL,
    RELATION_MESSAGE,
    GROUP_INVITE,
    RECOMMEND_GAME,
    RECOMMEND_LIVE,
    ANCHOR_LIVE,
    SUPER_WIN,
    ANCHOR_ONLINE,
    VIP_CARD,
    SHARE_LIVE_ROOM,
    ACTIVATION_REWARD
}

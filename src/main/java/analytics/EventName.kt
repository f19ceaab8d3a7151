package analytics

/**
 * The notification kinds as the notification-open event names them (NotificationHandleActivity's im_type: one per
 * push type, IM for an ordinary chat message). [typeName] is the name the event carries: the constant's name in lower
 * case, as TabEventName's (the tree gives no other value).
 */
enum class EventName {
    REWARD,
    VIP_CARD,
    MOMENT_NOTICE,
    ONLINE,
    RECOMMEND_GAME,
    RUSH,
    RECOMMEND_LIVE,
    RECOMMEND_ANCHOR,
    LIVE,
    COMMON_PUSH,
    SHARE_LIVE_ROOM,
    SIGN_IN,
    SUPER_WIN,
    RECOMMEND_CHATROOM,
    IM;

    fun typeName(): String = name.lowercase()
}

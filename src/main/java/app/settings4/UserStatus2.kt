package app.settings4

/**
 * Whether a user can be reached right now, as lists, cards and chats show it. The server's numeric
 * user_status becomes one of these through UserProperties.getUserStatus.
 */
enum class UserStatus2 {
    Online,
    Busy,
    Live,
    Party,
    Offline,
}

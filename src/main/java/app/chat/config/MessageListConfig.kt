package app.chat.config

/**
 * The group chat's message list settings: [enabled] says whether the list follows changes of its
 * members' user info (refreshing their rows); on for the group chat.
 */
class MessageListConfig(val enabled: Boolean = true)

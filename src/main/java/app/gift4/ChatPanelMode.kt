package app.gift4

/**
 * The relation status between two users on a relation record. Only the default,
 * USER_RELATION_STATUS_NONE (no relation), is known here.
 */
enum class ChatPanelMode {
    USER_RELATION_STATUS_NONE,
}

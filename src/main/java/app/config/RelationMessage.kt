package app.config

/**
 * Holds the single optional value; it is null when the attachment lacks it.
 */
data class RelationMessage(
    val text: String?
) : PushMessage()

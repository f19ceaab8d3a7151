package events

/** Posted on the event bus when the red dot under [key] was cleared, so other views drop it too. */
data class RemoveRedDotEvent(val key: String)

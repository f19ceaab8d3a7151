package events

/**
 * An anchor punishment notice for one scene (the home screen shows those of its own scene): title and text.
 */
class AnchorPunishV2Event(val scene: String?, val title: String?, val content: String?)

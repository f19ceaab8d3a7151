package events

/**
 * An anchor punishment notice: the title and text the home screen shows to anchors.
 */
class AnchorPunishEvent(val title: String?, val content: String?)

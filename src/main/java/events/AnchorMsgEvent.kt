package events

/**
 * An anchor message arrived for the home screen; it carries no data.
 */
class AnchorMsgEvent

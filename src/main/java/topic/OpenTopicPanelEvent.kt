package topic

/**
 * Event-bus message that shows (visible=true) or hides the topic panel of a private room.
 */
class OpenTopicPanelEvent(val visible: Boolean)

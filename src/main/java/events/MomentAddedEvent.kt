package events

/**
 * Posted after the user published a moment; it carries no data.
 */
class MomentAddedEvent

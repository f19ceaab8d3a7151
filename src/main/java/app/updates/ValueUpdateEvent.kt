package app.updates

/** Posted on the EventBus when the room reports a new level value. */
class ValueUpdateEvent(val value: Int)

package push

/**
 * A coded push message about a room; code says what it is.
 */
class PushRoomEvent(val code: Int)

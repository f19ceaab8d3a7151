package rtcevent

/**
 * Posted when a viewer's first video frame of the room is drawn: [first] is true the first time
 * for a room presenter, false on later first frames (after a reconnect).
 */
class FirstEnterEvent(@JvmField val first: Boolean)

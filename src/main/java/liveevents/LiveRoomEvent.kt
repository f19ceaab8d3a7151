package liveevents

/**
 * A coded message from the live room to the rest of the app; code says what happened.
 */
class LiveRoomEvent(val code: Int)

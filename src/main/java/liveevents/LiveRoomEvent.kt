package liveevents

/**
 * A coded message from the live room to the rest of the app; code says what happened, data is the
 * message's payload (a room id for a rejoin, for example) where it has one.
 */
class LiveRoomEvent(val code: Int, val data: Any? = null) {
    /** [code] under the name the room controllers read it. */
    val type: Int get() = code
}

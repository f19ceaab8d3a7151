package components

/**
 * The viewer room's process-wide session flags: [isLaunching] is true while a room screen is being
 * opened; [reset] clears the session when the room is left.
 */
object RoomSession {

    @JvmStatic
    var isLaunching = false

    @JvmStatic
    fun reset() {
        isLaunching = false
    }
}

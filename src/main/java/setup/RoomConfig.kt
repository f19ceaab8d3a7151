package setup

/**
 * Whether opening a room is allowed right now; the setup screen refuses to submit with a toast
 * while it is off.
 */
object RoomConfig {
    @JvmStatic
    var isEnabled: Boolean = true
}

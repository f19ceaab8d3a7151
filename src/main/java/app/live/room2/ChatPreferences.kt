package app.live.room2

/**
 * The anchor's overlay switch that LiveRoomActivity reads before it creates the beauty presenter
 * over the room's container (only when the switch is on and the user is an anchor).
 */
object ChatPreferences {

    /** The switch itself; off until something turns it on. */
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}

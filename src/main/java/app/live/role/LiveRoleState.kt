package app.live.role

/**
 * The local user's client role in the live room's RTC channel: [host] is true while the engine
 * last accepted the broadcaster role (1); the audience role (2), a failed switch or leaving makes
 * it false. The RTC streaming layer records each role switch here.
 */
object LiveRoleState {
    @Volatile
    @JvmField
    var host: Boolean = false

    @JvmStatic
    fun isHost(): Boolean = host
}

package app.supervisor

/**
 * Every field defaults to false or empty, so a bare instance enables nothing.
 */
data class SupervisorConfig(
    val enable: Boolean = false,
    val autoCreate: Boolean = false,
    val lruKillerWhiteList: List<String> = emptyList()
) {
    /** The same as [enable], under the name the start-up code reads. */
    val enabled: Boolean
        get() = enable

    companion object {
        /** The setting in force (set by the start-up code; null: the supervisor is off). */
        @JvmField
        @Volatile
        var settings: SupervisorConfig? = null
    }
}

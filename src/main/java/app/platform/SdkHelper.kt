package app.platform

/**
 * Platform switches the socket client sets before it connects.
 */
object SdkHelper {
    /**
     * Asks for plain-text (ws://) traffic before the socket connects. Android has no public call that
     * changes the process's cleartext policy (it comes from the manifest's network security
     * config), so this does nothing; the socket client logs the policy in force.
     */
    @JvmStatic
    fun setCleartextAllowed(allowed: Boolean) {}
}

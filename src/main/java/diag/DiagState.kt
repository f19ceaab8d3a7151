package diag

/** The diagnostics role of this device; 3 and above start calls through the pre-check. */
object DiagState {
    @JvmStatic @Volatile var defaultRole: Int = 0
}

package app.analytics3

/**
 * Raised while a top-up started from a call screen is running (PayCheckCoroutine sets it before
 * payment and clears it afterwards while audio is active); the call screens clear it when they
 * start.
 */
object FeatureFlags {
    @JvmField
    var enabled: Boolean = false
}

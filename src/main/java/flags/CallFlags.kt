package flags

/** The call start's switches; off until a config turns them on. */
object CallFlags {
    /** Calls are handed to the redirect path (CallRedirector) instead of being started here. */
    @JvmStatic var redirectEnabled: Boolean = false

    @JvmStatic fun isRedirectEnabled(): Boolean = redirectEnabled
}

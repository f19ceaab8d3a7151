package app.config

/** App-wide switches the conversation list reads. */
object AppConfigProvider {
    /** Intimacy tips on the conversation rows; nothing in the tree sets it, so the feature is on. */
    @JvmStatic
    fun isIntimacyEnabled(): Boolean = true
}

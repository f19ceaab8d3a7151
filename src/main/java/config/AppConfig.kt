package config

/** App switches the startup guides read (GameGuideController). */
object AppConfig {
    /**
     * Whether the beans-to-gems transfer is offered (the transfer guide shows, the greeting guide gives way to it);
     * nothing in the tree sets it, so the feature stays on.
     */
    @JvmStatic
    var gemsEnabled: Boolean = true

    @JvmStatic
    fun isGemsEnabled(): Boolean = gemsEnabled
}

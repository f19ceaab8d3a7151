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

    /**
     * Base address of the app's web pages: the app server (system properties app.server.host, default 127.0.0.1,
     * and app.server.port, 8080, as config.DefaultServerLinks reads them), without a trailing slash (callers append
     * "/path"). Nothing in the tree gives another.
     */
    @JvmStatic
    val h5BaseUrl: String
        get() = "http://" + System.getProperty("app.server.host", "127.0.0.1") + ":" + Integer.getInteger("app.server.port", 8080)
}

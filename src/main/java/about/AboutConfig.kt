package about

/**
 * When the home screen reloads the "about" data (app links and version notes shown on the me page):
 * at most once per [REFRESH_INTERVAL_MS]; the first ask of a process always loads.
 */
object AboutConfig {
    private const val REFRESH_INTERVAL_MS = 6 * 60 * 60 * 1000L

    @Volatile
    private var lastRefreshAt = 0L

    /** True when the last load is older than the interval; the caller loads right away, so the time is taken now. */
    @Synchronized
    fun needsRefresh(): Boolean {
        val now = System.currentTimeMillis()
        if (lastRefreshAt != 0L && now - lastRefreshAt < REFRESH_INTERVAL_MS) return false
        lastRefreshAt = now
        return true
    }
}

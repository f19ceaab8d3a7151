package app.locator.cache

/** The app's cache service (reached through CacheServiceHolder): [load] reads the cached value. */
interface CacheService {
    suspend fun load(): Any?
}

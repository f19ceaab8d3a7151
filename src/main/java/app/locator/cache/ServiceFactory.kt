package app.locator.cache

/**
 * The entry point CacheServiceHolder asks the application (or the ServiceLocator) for: it hands
 * out the cache service.
 */
interface ServiceFactory {
    fun getCacheService(): CacheService
}

package app.locator.cache

import cache.CacheStore

/**
 * The entry point CacheStoreHolder asks the application (or the ServiceLocator) for: it hands
 * out the room-entry store.
 */
interface CacheStoreFactory {
    fun getCacheStore(): CacheStore
}

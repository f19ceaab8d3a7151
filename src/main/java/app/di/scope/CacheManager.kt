package app.di.scope

/**
 * Keeps the one ScopeHolder that ScopeHolder lookups share, with the provider of its scope id.
 * CacheHolderResolver reads and swaps [holder] while holding this object's lock.
 */
class CacheManager(val provider: () -> String) {
    /** The current holder; null until the first lookup, replaced when the scope id changes. */
    @Volatile
    var holder: ScopeHolder? = null
}

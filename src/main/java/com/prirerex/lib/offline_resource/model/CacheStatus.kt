package com.prirerex.lib.offline_resource.model

/**
 * Where an offline resource stands: not cached, cached on disk, or waiting to be cached.
 * OfflineWebViewClient branches on the ordinal (0 is a miss, 1 is served from disk), so the order
 * of the constants is part of their meaning.
 */
enum class CacheStatus {
    NO_CACHE,
    CACHED,
    PENDING_CACHE,
}

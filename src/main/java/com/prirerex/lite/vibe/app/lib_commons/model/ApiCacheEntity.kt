/*
 * Cache record pairing a key with serialized JSON and its update time.
 */
package com.prirerex.lite.vibe.app.lib_commons.model

data class ApiCacheEntity(
    val cacheKey: String,
    val dataJson: String,
    val updatedAt: Long,
)

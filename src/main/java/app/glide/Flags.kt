/*
 * Holds one CacheManager<Boolean>, created from false and ChatViewModel's class.
 */
package app.glide

import app.cache.CacheManager

object Flags {
    val enabled: CacheManager<Boolean> = CacheManager.create(false, ChatViewModel::class.jh())
}

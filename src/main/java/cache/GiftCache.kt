package cache

import java.util.concurrent.ConcurrentHashMap

/** Gift data kept in memory while the home screen lives (by gift id); cleared when it is released. */
object GiftCache {
    @JvmField
    val items: MutableMap<String, Any> = ConcurrentHashMap()
}

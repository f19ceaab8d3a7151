package app.callback7

import java.util.concurrent.ConcurrentHashMap

/**
 * The pending requests by listener id. A request registers itself before its polling job starts;
 * the entry is removed when a final reply or failure arrives, or when the caller is cancelled.
 * Entries are added and removed from several coroutines, hence the concurrent map.
 */
object CallbackRegistry {
    @JvmField
    val callbacks: ConcurrentHashMap<Long, Callback2> = ConcurrentHashMap()
}

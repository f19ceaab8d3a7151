package app.callback7

import app.api2.Processor
import app.sync.ApiLazyInitializer
import java.util.concurrent.ConcurrentHashMap

/**
 * The pending requests by listener id. A request registers itself before its polling job starts;
 * the entry is removed when a final reply or failure arrives, or when the caller is cancelled.
 * Entries are added and removed from several coroutines, hence the concurrent map.
 */
object CallbackRegistry {
    @JvmField
    val callbacks: ConcurrentHashMap<Long, Callback2> = ConcurrentHashMap()

    /** Where the server's notifications go (ClientCallback hands them on); the sync engine's stop sets it. */
    @JvmField
    var dispatcher: Processor? = null

    /** The link client, looked up in ServiceLocator on first use (the sync engine gives it its listener). */
    @JvmField
    val clientHolder = lazy(ApiLazyInitializer)
}

package app.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Merges concurrent loads of the same key: while a load for a key runs (in [scope]), later callers
 * with that key wait for its result instead of starting another one. The key is free again once
 * the load ends, so the next call loads afresh.
 */
class RequestMerger<K, V>(private val scope: CoroutineScope) {

    private val running = HashMap<K, Deferred<V?>>()

    suspend fun execute(block: suspend () -> V?, key: K): V? {
        val load = synchronized(running) {
            running[key] ?: scope.async { block() }.also { started ->
                running[key] = started
                started.invokeOnCompletion {
                    synchronized(running) {
                        if (running[key] === started) running.remove(key)
                    }
                }
            }
        }
        return load.await()
    }
}

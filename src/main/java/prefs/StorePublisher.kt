/*
 * Wraps an ObservableValue as a Flow that first emits the current value for the key, then each
 * value its listener receives, until collection stops.
 */
package prefs

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun <T> ObservableValue<T>.storePublisher(key: T): Flow<T> =
    callbackFlow {
        send(this@storePublisher.read(key))
        @Suppress("UNCHECKED_CAST")
        val delegated = DefaultedSetter({ trySend(it as T) }, key) as Listener<T>
        observers.add(delegated)
        awaitClose { observers.remove(delegated) }
    }

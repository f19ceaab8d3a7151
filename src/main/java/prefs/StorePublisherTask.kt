package prefs

import kotlinx.coroutines.channels.ProducerScope

/**
 * Publishes a stored value into the flow being built ([scope] of a callbackFlow): the current
 * value first (or [default] when nothing is stored), then every change, until the flow's
 * collector goes away. It is the storePublisher flow of this package, fed into that scope.
 */
class StorePublisher<T>(
    private val value: ObservableValue<T>,
    private val default: T,
    private val scope: ProducerScope<T>
) {
    /** Suspends while the flow is collected; the observer is removed when it is cancelled. */
    suspend fun observe() {
        value.storePublisher(default).collect { scope.send(it) }
    }
}

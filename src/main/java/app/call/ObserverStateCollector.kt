package app.call

import androidx.lifecycle.Lifecycle
import app.core4.Logger
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the app's process states for the notice observer (AppStateWatcher hands them on). The tree
 * gives no reaction of the observer to them, so each state is only logged under the observer's tag.
 */
class ObserverStateCollector(private val observer: CustomNotificationObserver) : FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) {
        Logger.d(CustomNotificationObserver.TAG, "app state $value")
    }
}

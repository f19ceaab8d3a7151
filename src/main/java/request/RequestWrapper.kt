package request

import androidx.lifecycle.LifecycleOwner
import app.lifecycle6.FlowViewModel
import app.error.GameListLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow

/**
 * A request's flow as one load (the tree's [FlowViewModel]): [launchIn] starts it in a scope and
 * [observe] hands each loaded value to a listener for as long as its owner lives.
 */
class RequestWrapper<T>(@JvmField val model: FlowViewModel<T>) {

    /** Loads the request in [scope] (the default scope when null), started as [start] says. */
    fun launchIn(scope: CoroutineScope?, start: CoroutineStart): RequestWrapper<T> {
        model.loadOn(scope, start)
        return this
    }

    /** [launchIn] under the name the room panels start their requests with. */
    fun launch(scope: CoroutineScope?, start: CoroutineStart): RequestWrapper<T> = launchIn(scope, start)

    /** Passes each successful result to [listener] while [owner] is alive (always without owner). */
    fun observe(owner: LifecycleOwner?, listener: (T?) -> Unit) {
        model.successEvents.observe(owner) { value: T -> listener(value) }
    }

    companion object {
        /** Wraps [flow] (a service call) in a load that nothing has started yet. */
        @JvmStatic
        fun <T> wrap(flow: Flow<T>): RequestWrapper<T> = RequestWrapper(FlowViewModel(flow, GameListLiveData<T>()))
    }
}

package app.http

import androidx.lifecycle.LifecycleOwner
import app.error.ErrorInfo
import app.lifecycle6.LifecycleDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import request.RequestWrapper

/**
 * A service call's load ([RequestWrapper]) with one success and one error handler slot, under the
 * names the party room header uses.
 */
class HttpRequest<T>(@JvmField val request: RequestWrapper<T>) {

    /** Starts the load in [scope] as [start] says. */
    fun launch(scope: CoroutineScope?, start: CoroutineStart): HttpRequest<T> {
        request.launchIn(scope, start)
        return this
    }

    /** Gets each successful result. */
    @JvmField
    val successHandler = Handler(request.model.successEvents)

    /** Gets each failure (code and message). */
    @JvmField
    val errorHandler: Handler<ErrorInfo> = Handler(request.model.errorEvents)

    /** A handler of one kind of the load's events, kept while its owner lives (always without owner). */
    class Handler<R>(private val events: LifecycleDispatcher<R>) {
        fun set(owner: LifecycleOwner?, handler: (R) -> Unit) = events.observe(owner, handler)
    }
}

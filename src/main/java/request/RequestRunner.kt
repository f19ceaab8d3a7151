package request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job

/** Starts requests in the scope of whoever waits for them (a screen or a view model). */
object RequestRunner {
    @JvmStatic
    fun <T> launch(request: Request<T>, scope: CoroutineScope): Job = request.start(scope)

    @JvmStatic
    fun <T> launch(request: RequestWrapper<T>, scope: CoroutineScope): RequestWrapper<T> =
        request.launchIn(scope, CoroutineStart.DEFAULT)

    /** Starts [request] in the scope its [RequestWrapper.bindScope] kept. */
    @JvmStatic
    fun <T> execute(request: RequestWrapper<T>): RequestWrapper<T> =
        request.launchIn(request.boundScope, request.boundStart)
}

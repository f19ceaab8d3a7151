package apirequest

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import request.RequestWrapper

/** Starts a prepared load (its listeners already added) in the scope of whoever waits for it. */
object BaseRequest {
    @JvmStatic
    fun <T> start(request: RequestWrapper<T>, scope: CoroutineScope): RequestWrapper<T> =
        request.launchIn(scope, CoroutineStart.DEFAULT)
}

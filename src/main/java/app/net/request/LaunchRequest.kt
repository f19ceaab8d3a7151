package app.net.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import request.RequestWrapper

/** Starts [request] in [scope]; its listeners get the result. */
fun <T> launchRequest(request: RequestWrapper<T>, scope: CoroutineScope) {
    request.launchIn(scope, CoroutineStart.DEFAULT)
}

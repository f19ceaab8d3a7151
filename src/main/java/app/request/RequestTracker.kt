package app.request

import app.core4.Logger
import java.util.Collections
import java.util.WeakHashMap

/**
 * Notes the network requests the screens start: each request object is handed over once it has
 * been launched and its observers are set up, and its kind is written to the debug log. Requests
 * are held weakly, so tracking never keeps a finished request (or the screen observing it) alive.
 */
object RequestTracker {
    private const val TAG = "RequestTracker"

    private val requests: MutableMap<Any, Boolean> = Collections.synchronizedMap(WeakHashMap())

    @JvmStatic
    fun track(request: Any?) {
        if (request == null) return
        requests[request] = true
        Logger.d(TAG, request.javaClass.simpleName)
    }
}

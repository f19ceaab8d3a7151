package app.engine

import app.core2.ResourceDownloadCallback as LoadCallback
import app.offline.ResourceCache

/**
 * Response handler.
 *
 * Implements (Any, Any?) -> Unit to handle a response code and message.
 * On response:
 * - Code 200: marks state as foreground, calls onSuccess on the listener,
 *   and updates subscription via ResourceCache
 * - Otherwise: calls onError with the response code
 */
class ResponseHandler(
    private val state: GameWebHost,
    private val listener: LoadCallback?
) : (Any, Any?) -> Unit {

    override fun invoke(p1: Any, p2: Any?) {
        // p1 must be a Number and p2 a String or null, otherwise the casts throw.
        val intValue = (p1 as Number).toInt()
        val s = p2 as String?
        if (intValue == 200) {
            // Only exactly 200 succeeds; other 2xx codes go to onError like any failure.
            state.isForeground = true
            listener?.onSuccess()
            ResourceCache.updateSubscription(
                state.config.userInfo.uid,
                state.startTime.toString(),
                false,
                true
            )
        } else {
            listener?.onFailure(intValue, s)
        }
    }
}

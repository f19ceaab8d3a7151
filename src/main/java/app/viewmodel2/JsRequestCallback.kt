package app.viewmodel2

/**
 * Takes a web page's share request on the main thread (ArgTaskRunnable type 2, which
 * [JsBridgeHandler.share] posts): the bridge's [JsBridgeHandler.id], the request's name and its
 * params.
 */
fun interface JsRequestCallback {
    fun onRequest(bridgeId: Int, name: String, data: Map<String, Any?>?)
}

package com.prirerex.lib.js_bridge.model

/**
 * A request from native code to the page, queued until the bridge flushes it: the handler name,
 * its data, and the callback that gets the page's reply (kept by request id until the reply comes).
 */
class NativeRequestModel {
    var name: String? = null
    var data: Map<String, Any>? = null
    lateinit var callback: (Map<String, Any>) -> Unit
}

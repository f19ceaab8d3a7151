package com.prirerex.lib.js_bridge.model

/**
 * The answer a JS-bridge command sends back to the page, serialised to JSON as
 * `{"status": ..., "message": ..., "data": ...}` (bridge.json.ResponseBodies builds the usual ones:
 * 200 for success).
 */
class JsResponseBody {
    var status: Int = 0
    var message: String? = null
    var data: Any? = null

    override fun toString(): String = "JsResponseBody(status=$status, message=$message, data=$data)"
}

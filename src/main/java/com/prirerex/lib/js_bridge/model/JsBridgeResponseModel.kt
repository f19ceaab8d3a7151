package com.prirerex.lib.js_bridge.model

import StringDecoder.StringDecoder

/**
 * One message between the bridge and the page, as sent and parsed in JSON batches: its request id,
 * type (a request, or the response to one), handler name and data. A reply reuses the request's
 * model, so it keeps the id.
 */
class JsBridgeResponseModel {
    var id: String? = null
    var type: String? = null
    var name: String? = null
    var data: Map<String, Any>? = null

    /** Whether this is the page's reply to a request the bridge sent. */
    fun isResponse(): Boolean = type == StringDecoder.decode("reps")
}

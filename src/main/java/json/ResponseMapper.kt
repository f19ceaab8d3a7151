package json

import com.prirerex.lib.js_bridge.model.JsResponseBody

/** The bridge's replies as the data map a message to the page carries. */
object ResponseMapper {
    /**
     * The body's status, message and data under those keys (the JSON shape of JsResponseBody); a
     * null message or data is left out.
     */
    @JvmStatic
    fun toMap(body: JsResponseBody?): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        if (body == null) return map
        map["status"] = body.status
        body.message?.let { map["message"] = it }
        body.data?.let { map["data"] = it }
        return map
    }
}

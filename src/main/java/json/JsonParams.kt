package json

import org.json.JSONObject

/**
 * A small JSON object the pay screens fill for their report extras (direct pay, campaign type,
 * coupon, link id...) and hand on as text.
 */
class JsonParams {

    private val json = JSONObject()

    fun put(key: String, value: Any?): JsonParams {
        json.put(key, value)
        return this
    }

    fun toJson(): String = json.toString()

    fun toJsonString(): String = toJson()

    override fun toString(): String = toJson()
}

package app.json

import org.json.JSONObject

/**
 * A JSON object filled value first ([put] takes the value, then its key), as the web bridge builds
 * its replies; a nested builder goes in as its object. [build] gives the text.
 */
class JsonBuilder {
    private val json = JSONObject()

    fun put(value: Any?, key: String): JsonBuilder {
        json.put(key, if (value is JsonBuilder) value.json else value)
        return this
    }

    fun build(): String = json.toString()
}

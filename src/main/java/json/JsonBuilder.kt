package json

import com.google.gson.JsonObject

/** [buildJson] under the name the web screens call it by: a JSON object filled by [block], as text. */
object JsonBuilder {
    @JvmStatic
    fun build(block: JsonObject.() -> Unit): String = buildJson(block)
}

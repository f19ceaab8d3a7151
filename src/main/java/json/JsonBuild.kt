package json

import com.google.gson.JsonObject

/** Builds a JSON object with [block] (adding its properties) and returns its text. */
fun buildJson(block: JsonObject.() -> Unit): String = JsonObject().apply(block).toString()

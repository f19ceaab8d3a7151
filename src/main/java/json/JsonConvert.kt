package json

import app.json2.JsonHelper
import com.google.gson.reflect.TypeToken

/**
 * Kotlin forms of the app's JSON helper (app.json2.JsonHelper, one shared Gson) as the web-bridge
 * code calls them.
 */

/** This value as JSON text; errors are not caught, as in JsonHelper.toJson2. */
fun Any.toJson2(): String = JsonHelper.toJson2(this)

/** [json] read as the type of [typeToken]; a parse error is printed and gives null. */
@Suppress("UNCHECKED_CAST")
fun <T> fromJsonType(json: String, typeToken: TypeToken<T>): T? = JsonHelper.fromJsonType(json, typeToken) as T?

/** [json] read as [type]; a parse error is printed and gives null. */
@Suppress("UNCHECKED_CAST")
fun <T> fromJsonString(type: Class<T>, json: String): T? = JsonHelper.fromJsonString(type, json) as T?

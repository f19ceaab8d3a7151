package app.json2

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONException

object JsonHelper {

    /**
     * Built on first use and then shared. serializeNulls writes null fields out instead of
     * dropping them.
     */
    @JvmField
    val gsonLazy: Lazy<Gson> = lazy { GsonBuilder().serializeNulls().create() }

    /** The same shared Gson, under the name the Java converters read before they use [Holder]. */
    @JvmField
    val lazyValue: Lazy<Gson> = gsonLazy

    /**
     * Any parse error is printed and turned into null, so null can mean a JSON null or a failure.
     */
    @JvmStatic
    fun fromJsonObject(json: JsonObject, type: Class<*>): Any? =
        try { gsonLazy.value.fromJson(json, type) } catch (e: Exception) { e.printStackTrace(); null }

    @JvmStatic
    fun <T> fromJsonString(type: Class<T>, json: String): T? =
        try { gsonLazy.value.fromJson(json, type) } catch (e: Exception) { e.printStackTrace(); null }

    /**
     * Malformed input gives an empty list. Each element is kept as its toString form, so numbers
     * and nested objects come back as text.
     */
    @JvmStatic
    fun parseStringArray(json: String): ArrayList<String> {
        var result = ArrayList<String>()
        try {
            val arr = JSONArray(json)
            var i = 0
            val len = arr.length()
            while (i < len) { result.add(arr.get(i).toString()); i++ }
        } catch (e: JSONException) { e.printStackTrace() }
        return result
    }

    @JvmStatic
    fun fromJsonType(json: String, type: TypeToken<*>): Any? =
        try { gsonLazy.value.fromJson(json, type.type) } catch (e: Exception) { e.printStackTrace(); null }

    /**
     * Unlike the parsers above, errors here are not caught.
     */
    @JvmStatic
    fun toJson2(obj: Any): String = gsonLazy.value.toJson(obj)

    /**
     * Serializes with the shared Gson; a null value gives the text null. Errors are not caught,
     * as in [toJson2].
     */
    @JvmStatic
    fun toJson(obj: Any?): String = gsonLazy.value.toJson(obj)

    /** As [fromJsonString]; null or empty text gives null without parsing. */
    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T? =
        if (json.isNullOrEmpty()) null else fromJsonString(type, json)

    /** As [fromJsonType], the argument order the Java callers use; null text gives null. */
    @JvmStatic
    fun fromJson(json: String?, type: TypeToken<*>): Any? =
        if (json == null) null else fromJsonType(json, type)

    /**
     * A JSON array read as a list of [type]; a parse error is printed and gives null, like the
     * other parsers here.
     */
    @JvmStatic
    fun <T> listFromJson(type: Class<T>, json: String?): List<T>? {
        if (json.isNullOrEmpty()) return null
        return try {
            @Suppress("UNCHECKED_CAST")
            gsonLazy.value.fromJson(json, TypeToken.getParameterized(List::class.java, type).type) as List<T>?
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    object MapAdapterGson {
        @JvmField
        val gson = GsonBuilder().registerTypeAdapter(Map::class.java, MapTypeAdapter()).create()
    }

    /** The Map-reading Gson of [MapAdapterGson], under the name the Java converters use. */
    object Holder {
        @JvmField
        val gson: Gson = MapAdapterGson.gson
    }
}

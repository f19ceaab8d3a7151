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
    val gsonLazy: Lazy<Gson> = lazy { GsonBuilder().serializeNulls().create() }

    /**
     * Any parse error is printed and turned into null, so null can mean a JSON null or a failure.
     */
    fun fromJsonObject(json: JsonObject, type: Class<*>): Any? =
        try { gsonLazy.value.fromJson(json, type) } catch (e: Exception) { e.printStackTrace(); null }

    fun fromJsonString(type: Class<*>, json: String): Any? =
        try { gsonLazy.value.fromJson(json, type) } catch (e: Exception) { e.printStackTrace(); null }

    /**
     * Malformed input gives an empty list. Each element is kept as its toString form, so numbers
     * and nested objects come back as text.
     */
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

    fun fromJsonType(json: String, type: TypeToken<*>): Any? =
        try { gsonLazy.value.fromJson(json, type.type) } catch (e: Exception) { e.printStackTrace(); null }

    /**
     * Unlike the parsers above, errors here are not caught.
     */
    fun toJson2(obj: Any): String = gsonLazy.value.toJson(obj)

    object MapAdapterGson {
        val gson = GsonBuilder().registerTypeAdapter(Map::class.java, MapTypeAdapter()).create()
    }
}

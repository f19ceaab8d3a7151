/*
 * Converts JSON to and from plain Kotlin values for Gson. read walks the token stream recursively,
 * building a LinkedHashMap for each object and an ArrayList for each array, so key order is kept.
 * write walks maps, iterables and arrays back into the same JSON shapes, turning any other unknown
 * type into its string.
 */
package app.json2

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter that JsonHelper.MapAdapterGson registers for Map: objects read into LinkedHashMaps
 * and arrays into lists, whole numbers stay Long instead of becoming Double.
 */
class MapTypeAdapter : TypeAdapter<Any?>() {

    override fun read(reader: JsonReader): Any? = when (reader.peek()) {
        JsonToken.BEGIN_OBJECT -> {
            val map = LinkedHashMap<String, Any?>()
            reader.beginObject()
            while (reader.hasNext()) {
                // Each value is read by a recursive call; a duplicate key keeps only its last
                // value.
                map[reader.nextName()] = read(reader)
            }
            reader.endObject()
            map
        }
        JsonToken.BEGIN_ARRAY -> {
            val list = ArrayList<Any?>()
            reader.beginArray()
            while (reader.hasNext()) {
                list.add(read(reader))
            }
            reader.endArray()
            list
        }
        JsonToken.NUMBER -> {
            val text = reader.nextString()
            // Reading the number as text keeps whole values exact: "42" becomes Long 42, while
            // "4.5" or "1e3" fail toLongOrNull and become Double 4.5 and 1000.0. A whole number
            // too large for Long also falls back to Double.
            text.toLongOrNull() ?: text.toDouble()
        }
        JsonToken.STRING -> reader.nextString()
        JsonToken.BOOLEAN -> reader.nextBoolean()
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        else -> throw IllegalStateException(reader.peek().toString())
    }

    override fun write(writer: JsonWriter, value: Any?) {
        when (value) {
            null -> writer.nullValue()
            is Map<*, *> -> {
                writer.beginObject()
                for ((key, item) in value) {
                    // Keys go through toString, so a null key is written as "null".
                    writer.name(key.toString())
                    write(writer, item)
                }
                writer.endObject()
            }
            is Iterable<*> -> {
                writer.beginArray()
                for (item in value) {
                    write(writer, item)
                }
                writer.endArray()
            }
            is Array<*> -> write(writer, value.asList())
            is Number -> writer.value(value)
            is Boolean -> writer.value(value)
            else -> writer.value(value.toString())
        }
    }
}

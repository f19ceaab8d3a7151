package app.config8

import app.config9.JsonValue
import app.config9.KeyValueStore
import app.livecall.DebugFieldFormatter.TextBuilders
import com.google.gson.JsonElement
import StringDecoder.StringDecoder as StringCodec
import java.util.HashMap

/**
 * This store reads values from a JSON object and caches every value once it has been read
 */
class JsonConfigStore (itemKey : String, fileName : String, private val jsonElement : JsonElement?) : KeyValueStore {

	/**
	 * Tag to be used for logging of events that happen in this class
	 */
	private val tag = StringCodec.decode("DufttanoelcnuiF")

	/**
	 * Values already read from the JSON object
	 */
	private val cache : HashMap<String, JsonValue> by lazy { HashMap() }

	/**
	 * If class is initialized with null argument, we report the fact during initialization
	 */
	init {
		// We report if we got a null element
		if (jsonElement == null) {
			// A null element is only reported when a shared logger exists. The store still works,
			// but every lookup then returns null.
			val logger = SharedLogging.sharedLogger
			if (logger != null) {
				val builder = StringBuilder()
				TextBuilders.appendParts("senoK=tcyie", builder, itemKey, ",ouyntcief Kn=", fileName)
				logger.d(tag, builder.append(StringCodec.decode(",Jemml eepe rn tteEs!yonsiotm")).toString())
			}
		}
	}

	/**
	 * Obtain values from the json object
	 * @param name Item name of the value to obtain from JSON
	 * @param defaultValue Default value to be used when we cannot obtain the requested value
	 * @return Value of the specified name
	 */
	fun getLong(name : String, defaultValue : Long) : Long {
		val resultEntry = getEntry(name)
		// Both a missing name and a null conversion fall back to defaultValue.
		return resultEntry?.asLong() ?: defaultValue
	}

	/**
	 * The same as [getLong]
	 */
	fun readLong(name : String, defaultValue : Long) : Long = getLong(name, defaultValue)

	/**
	 * The same as [getLong]
	 */
	fun cv(name : String, defaultValue : Long) : Long = getLong(name, defaultValue)

	/**
	 * The same as [getEntry]
	 */
	fun getJson(name : String) : JsonValue? = getEntry(name)

	/**
	 * Get a value from the cache, or read it from the JSON object and cache it
	 */
	fun getEntry(name : String) : JsonValue? {
		// The cache hit check and any read of the JSON object both run inside the synchronized block.
		// Missing names are never cached, so each lookup of one takes the lock and logs again.
		return synchronized(cache) {
			if (cache.containsKey(name)) cache[name] else if (jsonElement == null || !jsonElement.isJsonObject || !jsonElement.asJsonObject.has(
					name
				)
			) {
				SharedLogging.sharedLogger?.d(tag, StringCodec.decode("cf y vadetloun e n ihb tna") + name + "!")
				null
			} else JsonConfigValue(jsonElement.asJsonObject.get(name)).apply {
				cache[name] = this
			}
		}
	}

	/**
	 * Obtain some boolean value
	 */
	override fun getBoolean(name : String, defaultVal : Boolean) : Boolean {
		val entry = getEntry(name)
		return entry?.asBoolean() ?: defaultVal
	}

	/**
	 * Returns an integer value
	 */
	override fun getInt(name : String, defaultVal : Int) : Int {
		val entry = getEntry(name)
		return entry?.asInt() ?: defaultVal
	}

	/**
	 * Simple call to grab a string value
	 */
	override fun getString(name : String, defaultVal : String) : String {
		val entry = getEntry(name)
		val grab = entry?.asString()
		return grab ?: defaultVal
	}

	/**
	 * Get a value converted to the given class
	 */
	override fun <T : Any> getObject(class_ : Class<T>, name : String, defaultVal : T?) : T? {
		val entry = getEntry(name)
		// A null conversion result falls back to defaultVal.
		val grab = entry?.convertTo(class_)
		return grab ?: defaultVal
	}

	/**
	 * The same as [getObject]
	 */
	fun <T : Any> get(class_ : Class<T>, name : String, defaultVal : T?) : T? = getObject(class_, name, defaultVal)
}

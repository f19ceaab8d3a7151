package app.ui12

import com.tencent.mmkv.MMKV
import StringDecoder.StringDecoder as StringDecoder2

object KvStore {

    /** This object, as the Java callers reach it (`KvStore.instance`). */
    @JvmField val instance: KvStore = this

    /**
     * The store opens on first use, not when KvStore is loaded.
     */
    val mmkv: MMKV by lazy { MMKV.mmkvWithID(StringDecoder2.decode("madvk.ftlemu"), MMKV.MULTI_PROCESS_MODE) }

    @JvmStatic
    fun getString(key: String, fallback: String): String {
        return mmkv.decodeString(key, fallback) ?: fallback
    }

    @JvmStatic
    fun getInt(key: String): Int {
        return mmkv.decodeInt(key, 0)
    }

    /**
     * A null fallback is read as false.
     */
    @JvmStatic
    fun getBoolean(key: String, fallback: Boolean? = false): Boolean { return mmkv.getBoolean(key, fallback ?: false) }

    /** [getBoolean] under the name the Java callers use beside putBoolean2. */
    @JvmStatic
    fun getBoolean2(key: String, fallback: Boolean): Boolean = getBoolean(key, fallback)

    @JvmStatic
    fun getInt(key: String, fallback: Int): Int {
        return mmkv.decodeInt(key, fallback)
    }

    @JvmStatic
    fun getLong(key: String, fallback: Long): Long { return mmkv.decodeLong(key, fallback) }

    /**
     * The overloads without a fallback default to 0 or 0L.
     */
    @JvmStatic
    fun getLong(key: String): Long {
        return mmkv.decodeLong(key, 0L)
    }

    @JvmStatic
    fun getString(key: String): String {
        return mmkv.decodeString(key, StringDecoder2.decode("")) ?: StringDecoder2.decode("")
    }

    fun putFlag(key: String, value: Boolean) { mmkv.putBoolean(key, value) }

    /** Same as putFlag. */
    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = putFlag(key, value)

    /** Same as putFlag, for the Java callers. */
    @JvmStatic
    fun putBoolean2(key: String, value: Boolean) = putFlag(key, value)

    /** Stores a feature flag; value first, as putValue takes it. */
    @JvmStatic
    fun saveFeatureFlag(value: Boolean, key: String) = putFlag(key, value)

    /**
     * Types without their own writer are stored as toString() text. They read back as strings, not
     * as the original type.
     */
    @JvmStatic
    fun putValue(value: Any, key: String) {
        when (value) {
            is String -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            else -> mmkv.encode(key, value.toString())
        }
    }

    /**
     * A value stored as JSON text, read back as [type] (for example Array<String>); [fallback] when
     * nothing is stored or the text is not of that type.
     */
    @JvmStatic
    fun getArray(type: Class<*>, key: String, fallback: Any?): Any? {
        val json = mmkv.decodeString(key, null)
        if (json.isNullOrEmpty()) return fallback
        return try {
            com.google.gson.Gson().fromJson(json, type) ?: fallback
        } catch (e: com.google.gson.JsonParseException) {
            fallback
        }
    }

    /** [putValue] under the callers' shorter name (value first). */
    @JvmStatic
    fun put(value: Any, key: String) = putValue(value, key)

    /** A stored time stamp (millis), 0 when none. */
    fun getTime(key: String): Long = getLong(key)

    /** A stored switch, off when none. */
    fun isOn(key: String): Boolean = getBoolean(key, false)

    fun isFlagOn(key: String): Boolean = getBoolean(key, false)

    /** A stored switch with the caller's default. */
    fun get(key: String, fallback: Boolean): Boolean = getBoolean(key, fallback)

    /** Whether anything is stored under [key]. */
    fun contains(key: String): Boolean = mmkv.containsKey(key)

    /** This store, for callers that reach it as Prefs.store(). */
    fun store(): KvStore = this

    /** This store, for callers that reach it as AppStorage.store. */
    @JvmStatic
    val store: KvStore get() = this

    /** This store, for callers that reach it as AppStore.prefs. */
    val prefs: KvStore get() = this

    /** Stores a long (value first, as the store's writers pass it). */
    fun putLong(value: Long, key: String) = putValue(value, key)

    /** A stored float, [fallback] when none (fallback first, as the store's callers pass it). */
    fun getFloat(fallback: Float, key: String): Float = mmkv.decodeFloat(key, fallback)

    /** [store] as a call, as the preference delegates reach its typed getters (LiveMicPanel); another JVM name than
     * the property's getter. */
    @JvmName("storeOf")
    fun getStore(): KvStore = this

    /** A stored double, 0.0 when none. */
    fun getDouble(key: String): Double = mmkv.decodeDouble(key)

    /** Stored bytes, [fallback] when none. */
    fun getBytes(key: String, fallback: ByteArray): ByteArray = mmkv.decodeBytes(key, fallback) ?: fallback

    /** Stores a string; value first, as [putValue] takes it. */
    fun putString(value: String, key: String) = putValue(value, key)
}

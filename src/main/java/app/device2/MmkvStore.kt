package app.device2

import ComposeTypes.LazyValue
import com.google.gson.JsonIOException
import com.tencent.mmkv.MMKV

abstract class MmkvStore {
    /**
     * Created on first getMmkv() rather than in the constructor, so the abstract isMultiProcess()
     * and getStoreName() are only called once the subclass is fully built. Mode is 2 when
     * multi-process, else 1.
     */
    val mmkvLazy = LazyValue { MMKV.mmkvWithID(getStoreName(), if (isMultiProcess()) 2 else 1) }

    fun getInt(key: String?, defaultValue: Int): Int = getMmkv().decodeInt(key, defaultValue)

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean = getMmkv().decodeBool(
        key,
        defaultValue,
    )

    fun getData(key: String?, defaultValue: Long): Long = getMmkv().decodeLong(key, defaultValue)

    fun getData(key: String?, defaultValue: String?): String? = getMmkv().decodeString(key, defaultValue)

    @JvmName("getValue")
    fun getValue(value: Any?, key: String?): Boolean {
        if (value == null) return false
        return when (value) {
            is Int -> getMmkv().encode(key, value)
            is String -> getMmkv().encode(key, value)
            is Long -> getMmkv().encode(key, value)
            is Boolean -> getMmkv().encode(key, value)
            is Float -> getMmkv().encode(key, value)
            is Double -> getMmkv().encode(key, value)
            is ByteArray -> getMmkv().encode(key, value)
            else -> {
                // Any other type is stored as its JSON text
                try {
                    getMmkv().encode(key, JsonUtils.toJson(value))
                } catch (e: JsonIOException) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }

    /** Stored text under [key], or [defaultValue] (same as getData). */
    fun getString(key: String?, defaultValue: String?): String? = getData(key, defaultValue)

    /** Stored long under [key], or [defaultValue] (same as getData). */
    fun getLong(key: String?, defaultValue: Long): Long = getData(key, defaultValue)

    /** Stores [value] under [key] (same as getValue(value, key)). */
    fun putValue(value: Any?, key: String?): Boolean = getValue(value, key)

    /** [putValue] under the name the OOM monitor uses for its pending-upload lists (stored as JSON). */
    fun putObject(value: Any?, key: String?): Boolean = getValue(value, key)

    /** Stores the int [value] under [key] (same as putValue; the pay repository's open counter). */
    fun putInt(value: Int, key: String?): Boolean = getValue(value, key)

    fun getMmkv(): MMKV = mmkvLazy.value
    abstract fun isMultiProcess(): Boolean
    abstract fun getStoreName(): String
}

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
    val mmkvLazy = LazyValue { MMKV.Nw(if (isMultiProcess()) 2 else 1, getStoreName()) }

    fun getInt(key: String?, defaultValue: Int): Int = getMmkv().p1(defaultValue, key)

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean = getMmkv().jf(
        key,
        defaultValue,
    )

    fun getData(key: String?, defaultValue: Long): Long = getMmkv().vz(defaultValue, key)

    fun getData(key: String?, defaultValue: String?): String? = getMmkv().p3(key, defaultValue)

    @JvmName("getValue")
    fun getValue(value: Any?, key: String?): Boolean {
        if (value == null) return false
        return when (value) {
            is Int -> getMmkv().Dz(value, key)
            is String -> getMmkv().DB(key, value)
            is Long -> getMmkv().I7(value, key)
            is Boolean -> getMmkv().GK(key, value)
            is Float -> getMmkv().zY(value, key)
            is Double -> getMmkv().zY(value.toFloat(), key)
            is ByteArray -> getMmkv().Kl(key, value)
            else -> {
                // Any other type is stored as its JSON text
                try {
                    getMmkv().DB(key, JsonUtils.toJson(value))
                } catch (e: JsonIOException) {
                    e.printStackTrace()
                    false
                }
            }
        }
    }

    fun getMmkv(): MMKV = mmkvLazy.value
    abstract fun isMultiProcess(): Boolean
    abstract fun getStoreName(): String
}

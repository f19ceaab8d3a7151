package app.ui12

import com.tencent.mmkv.MMKV
import StringDecoder.StringDecoder as StringDecoder2

object KvStore {

    /**
     * The store opens on first use, not when KvStore is loaded.
     */
    val mmkv: MMKV by lazy { MMKV.Nw(2, StringDecoder2.decode("madvk.ftlemu")) }

    fun getString(key: String, fallback: String): String {
        return mmkv.p3(key, fallback)
    }

    fun getInt(key: String): Int {
        return mmkv.p1(0, key)
    }

    /**
     * A null fallback is read as false.
     */
    fun getBoolean(key: String, fallback: Boolean? = false): Boolean { return mmkv.getBoolean(key, fallback ?: false) }

    fun getInt(key: String, fallback: Int): Int {
        return mmkv.p1(fallback, key)
    }

    fun getLong(key: String, fallback: Long): Long { return mmkv.vz(fallback, key) }

    /**
     * The overloads without a fallback default to 0 or 0L.
     */
    fun getLong(key: String): Long {
        return mmkv.vz(0L, key)
    }

    fun getString(key: String): String {
        return mmkv.p3(key, StringDecoder2.decode(""))
    }

    fun putFlag(key: String, value: Boolean) { mmkv.putBoolean(key, value) }

    /**
     * Types without their own writer are stored as toString() text. They read back as strings, not
     * as the original type.
     */
    fun putValue(value: Any, key: String) {
        when (value) {
            is String -> mmkv.DB(key, value)
            is Int -> mmkv.Dz(value, key)
            is Boolean -> mmkv.GK(key, value)
            is Float -> mmkv.zY(value, key)
            is Long -> mmkv.I7(value, key)
            is Double -> mmkv.Cl(value, key)
            is ByteArray -> mmkv.Kl(key, value)
            else -> mmkv.DB(key, value.toString())
        }
    }
}

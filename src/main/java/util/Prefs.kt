package util

import app.ui12.KvStore

/** The app's key-value store (see [KvStore]): values first, keys second when writing. */
object Prefs {
    @JvmStatic
    fun getBoolean(key: String, fallback: Boolean): Boolean = KvStore.getBoolean(key, fallback)

    @JvmStatic
    fun put(value: Any, key: String) {
        KvStore.putValue(value, key)
    }
}

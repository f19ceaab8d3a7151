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

    /** Writes a flag (value first, like [put]). */
    @JvmStatic
    fun putBoolean(value: Boolean, key: String) = put(value, key)

    /** This store, as the chat input panel reaches it (`Prefs.store`). */
    @JvmStatic
    val store: Prefs
        get() = this
}

package storage

import app.ui12.KvStore

/**
 * The app's local key-value settings as the home screen reads and writes them (the writers take
 * the value first, then the key, as KvStore.putValue does).
 */
object Storage {

    class Prefs internal constructor() {
        fun putLong(value: Long, key: String) = KvStore.putValue(value, key)

        fun getLong(key: String, fallback: Long): Long = KvStore.getLong(key, fallback)

        fun putInt(value: Int, key: String) = KvStore.putValue(value, key)

        fun getInt(key: String, fallback: Int): Int = KvStore.getInt(key, fallback)
    }

    private val prefs = Prefs()

    fun prefs(): Prefs = prefs
}

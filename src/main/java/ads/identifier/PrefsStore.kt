package ads.identifier

import app.ui12.KvStore

/**
 * The attribution trackers' stored values (referrer, click id, attribution fields): the app's
 * key-value store ([KvStore]), read with a fallback and written value first, as there.
 */
object PrefsStore {
    @JvmStatic
    fun getString(key: String, fallback: String): String = KvStore.getString(key, fallback)

    @JvmStatic
    fun getInt(key: String, fallback: Int): Int = KvStore.getInt(key, fallback)

    @JvmStatic
    fun getLong(key: String, fallback: Long): Long = KvStore.getLong(key, fallback)

    @JvmStatic
    fun putValue(value: Any, key: String) = KvStore.putValue(value, key)

    @JvmStatic
    fun putLong(key: String, value: Long) = KvStore.putValue(value, key)

    @JvmStatic
    fun putInt(key: String, value: Int) = KvStore.putValue(value, key)
}

/** The same store under the name the Adjust tracker reads it by. */
object Stores {
    @JvmField
    val PrefsStore = ads.identifier.PrefsStore
}

/** The same store under the name the referrer and click-id trackers use. */
object AppPrefs {
    @JvmField
    val PrefsStore = ads.identifier.PrefsStore
}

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

    @Volatile
    private var cachedDeviceId: String? = null

    /** This device's id (the system's Android id; empty before the app has a context). */
    fun deviceId(): String {
        cachedDeviceId?.let { return it }
        val context = app.context5.AppContextHolder2.appContext ?: return ""
        val id = android.provider.Settings.Secure.getString(
            context.contentResolver, android.provider.Settings.Secure.ANDROID_ID,
        ) ?: ""
        cachedDeviceId = id
        return id
    }

    /** Forgets what was read from the device (after a permission change), so it is read again. */
    fun invalidate() {
        cachedDeviceId = null
    }
}

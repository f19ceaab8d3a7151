package prefs

/**
 * A named key-value store (see [PrefManager.getStore]); [MmkvPreferences] is the implementation.
 * putInt and putLong take the value first, then the key.
 */
interface PreferenceStore {
    fun contains(key: String): Boolean

    fun getBoolean(key: String, default: Boolean): Boolean

    fun getInt(key: String, default: Int): Int

    fun getLong(key: String, default: Long): Long

    fun getString(key: String, default: String): String

    fun putBoolean(key: String, value: Boolean): Boolean

    fun putInt(value: Int, key: String): Boolean

    fun putLong(value: Long, key: String): Boolean

    fun putString(key: String, value: String): Boolean

    /** [putString] under the short name the account code uses. */
    fun put(key: String, value: String): Boolean = putString(key, value)

    fun remove(key: String): Boolean

    fun clear(): Boolean
}

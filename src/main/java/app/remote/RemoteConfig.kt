package app.remote

import app.state2.Settings2

/**
 * The config values kept on the device (in the app's config store): the payment cache's last
 * fallback tier reads and writes them by key.
 */
object RemoteConfig {

    /** The value stored under [key]; null when none. */
    @JvmStatic
    fun getString(key: String): String? = Settings2.getString(key, null)

    /** Stores [value] under [key] (value first, as the stores take it); true when written. */
    @JvmStatic
    fun putValue(value: Any?, key: String): Boolean = Settings2.putValue(value, key)
}

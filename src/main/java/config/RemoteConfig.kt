package config

/** Number switches of the remote config (stored by app.remote.RemoteConfig as strings). */
object RemoteConfig {

    /** The value of this key as a number; [default] when it is missing or not a number. */
    @JvmStatic
    fun getInt(key: String, default: Int = 0): Int =
        app.remote.RemoteConfig.getString(key)?.trim()?.toIntOrNull() ?: default
}

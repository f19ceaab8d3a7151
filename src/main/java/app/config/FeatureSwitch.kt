package app.config

/** A feature the server can switch on for this client; off until a setting turns it on. */
object FeatureSwitch {
    @Volatile
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}

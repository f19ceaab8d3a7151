package trackdata

import app.analytics2.CallEventParams

/** The tracking sources kept per key for later events (CallEventParams' table). */
object TrackSources {
    /** The source stored for [key], null when none is stored (or it was used up). */
    @JvmStatic
    fun get(key: String): String? = CallEventParams.getParam(key)

    /** Stores [value] as the source for [key]. */
    @JvmStatic
    fun set(key: String, value: String?) {
        CallEventParams.putPushParams(key, value)
    }
}

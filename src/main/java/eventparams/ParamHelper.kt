package eventparams

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder

/** Chained parameter writes on a report event. */
object ParamHelper {
    /**
     * Puts [value] under [key] on [event] and returns the next key, decode(encodedNextKey), for the
     * caller's following put.
     */
    @JvmStatic
    fun putAndKey(key: String, event: EventBuilder, value: Any?, encodedNextKey: String): String {
        event.putParam(key, value?.toString())
        return StringDecoder.decode(encodedNextKey)
    }
}

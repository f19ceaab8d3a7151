package Kso

import app.analytics4.EventBuilder
import app.analytics4.EventChain

/** The chained time/duration setter of the startup guide report: puts [value] under [key], returns the next key. */
object F8 {

    @JvmStatic
    fun cv(value: Long, event: EventBuilder, key: String, encodedNextKey: String): String =
        EventChain.put(value, event, key, encodedNextKey)
}

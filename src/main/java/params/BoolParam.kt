package params

import app.analytics4.EventBuilder
import app.analytics4.EventChain

/** The chained flag setter of the startup guide report: puts "true"/"false" under [key], returns the next key. */
object BoolParam {

    @JvmStatic
    fun append(value: Boolean, event: EventBuilder, key: String, encodedNextKey: String): String =
        EventChain.put(value, event, key, encodedNextKey)
}

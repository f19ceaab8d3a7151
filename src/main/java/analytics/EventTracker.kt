package analytics

import app.analytics4.EventBuilder

/** Sends one analytics event: [name] with the given key/value params. */
object EventTracker {
    @JvmStatic
    fun track(name: String, vararg params: Pair<String, String?>) {
        val event = EventBuilder(name)
        for ((key, value) in params) {
            event.putParam(key, value)
        }
        event.send()
    }
}

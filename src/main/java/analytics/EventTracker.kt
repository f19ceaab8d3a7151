package analytics

import android.content.Context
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

    /** The pay code's entry to this reporter (PayProcessor): the object itself. */
    @JvmStatic
    fun getInstance(): EventTracker = this

    /**
     * Sends one pay event: [fields] are the user id, then key/value pairs (the pay code also
     * puts the user id among the pairs, so the leading one is not sent twice).
     */
    fun reportWithFields(context: Context, event: String, vararg fields: Any?) {
        val builder = EventBuilder(event)
        var i = 1
        while (i + 1 < fields.size) {
            val key = fields[i]
            if (key != null) {
                builder.putParam(key.toString(), fields[i + 1])
            }
            i += 2
        }
        builder.send()
    }
}

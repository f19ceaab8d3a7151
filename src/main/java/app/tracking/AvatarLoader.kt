package app.tracking

import app.message2.AnalyticsTracker
import app.params2.ParamStore

/**
 * The offline-resource code's event reporter (the name its files import). An event is a name plus
 * parameters, given either as pairs or as a block that fills a [ParamStore]; every event goes to
 * [AnalyticsTracker], the app's analytics reporter, with its parameters in the order they were put.
 */
object AvatarLoader {

    /** Reports [event] with the parameters [fill] puts into a fresh store. */
    @JvmStatic
    fun report(event: String, fill: (ParamStore) -> Unit) {
        val store = ParamStore()
        fill(store)
        send(event, store)
    }

    /** Reports [event] with the given key/value pairs (a null value is sent as an empty text). */
    @JvmStatic
    fun report(event: String, vararg params: Pair<String, Any?>) {
        val store = ParamStore()
        for ((key, value) in params) store.put(key, value?.toString() ?: "")
        send(event, store)
    }

    /** The same as [report] with a filling block. */
    @JvmStatic
    fun record(event: String, fill: (ParamStore) -> Unit) = report(event, fill)

    /** The same as [report] with a filling block. */
    @JvmStatic
    fun logEvent(event: String, fill: (ParamStore) -> Unit) = report(event, fill)

    /** The same as [report] with pairs. */
    @JvmStatic
    fun event(event: String, vararg params: Pair<String, Any?>) = report(event, *params)

    private fun send(event: String, store: ParamStore) {
        AnalyticsTracker.record(event, store.params)
    }
}

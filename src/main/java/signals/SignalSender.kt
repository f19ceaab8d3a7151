package signals

import liveevent.LiveEventPoster

/** Sends a room signal: a (code, value) event on the app's event bus, as [LiveEventPoster] posts it. */
object SignalSender {
    @JvmStatic
    fun send(code: Int, value: Any?) {
        LiveEventPoster.post(code, value)
    }
}

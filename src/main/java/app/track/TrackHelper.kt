package app.track

import app.analytics4.EventBuilder

/** Sends a named analytics event with what it concerns ([content]) and where it came from ([source]). */
object TrackHelper {
    @JvmStatic
    @JvmOverloads
    fun trackEvent(name: String, content: String? = null, source: String? = null) {
        val event = EventBuilder(name)
        if (content != null) event.putParam("content", content)
        if (source != null) event.putParam("source", source)
        event.send()
    }
}

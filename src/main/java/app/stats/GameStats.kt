package app.stats

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import log.api.Analytics.EventDispatcher as AnalyticsReporter

/**
 * Reports a chat-room game's load steps as analytics events, the way SocialGameHost reports its own: the event,
 * the game's run mode under the type key and its id under the game id key (the keys SocialGameHost uses), then the
 * extra pairs.
 */
object GameStats {

    @JvmStatic
    fun track(eventName: String, mode: String, gameId: String, params: Array<Pair<String, String>>) {
        trackWithParams(params.toMap(), eventName, mode, gameId)
    }

    @JvmStatic
    fun trackWithParams(params: Map<String, String>, eventName: String, mode: String, gameId: String) {
        val event = EventBuilder(eventName)
        event.put(StringDecoder.decode("tyep"), mode)
        event.put(StringDecoder.decode("game_id"), gameId)
        for ((key, value) in params) {
            event.put(key, value)
        }
        AnalyticsReporter.report(event, false, 3)
    }
}

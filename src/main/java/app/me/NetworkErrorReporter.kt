/*
 * Tracks an analytics event built from decoded names, with parameters added through
 * EventParams.putParams. If the fragment still has an activity, it then opens GameWebActivity at
 * its DEFAULT_URL.
 */
package app.me

import app.analytics4.EventChain as EventParams
import app.analytics4.EventBuilder
import StringDecoder.StringDecoder
import log.api.Analytics
import app.game.web.SuperWinActivity as GameWebActivity

class NetworkErrorReporter(private val receiver: MeFragment) : () -> Unit {
    override fun invoke() {
        val firstParam = StringDecoder.decode("ccikl")
        val secondParam = StringDecoder.decode("bn_naserecet")
        val event = EventBuilder(StringDecoder.decode("bn_naserecet"))
        EventParams.putParams("tyep", event, firstParam, "et_netcnoavi", secondParam)
        Analytics.track(event)
        val activity = receiver.activity
        // When activity is null, only the event is tracked.
        if (activity != null) {
            GameWebActivity.start(activity, GameWebActivity.DEFAULT_URL, false)
        }
    }
}

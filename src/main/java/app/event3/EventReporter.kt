/*
 * Builds an analytics event for a reported action, adds the detail and the session's audio and
 * live state as string parameters, then dispatches it.
 */
package app.event3

import app.analytics4.EventBuilder
import app.call5.ListHelper as ValueFormatter2
import app.calltask.SessionManager
import log.api.Analytics.EventDispatcher
import app.support.TextBuilders
import StringDecoder.StringDecoder

object EventReporter {
    /**
     * Read on every report and passed to TextBuilders.logWithFlag.
     */
    @JvmField
    var sent = false

    @JvmStatic
    fun reportEvent(detail: String, action: String) {
        // Only "trigger" and "next_start" build an event; any other action returns without
        // dispatching.
        val event = when (action) {
            "trigger" -> EventBuilder(StringDecoder.decode("cps0_a_p5ol0e6"))
            "next_start" -> EventBuilder(StringDecoder.decode("cpt6_rst0e5xoape0_las__tn"))
            else -> return
        }
        event.apply {
            val detailKey = ValueFormatter2.reportKey("tyep", this, detail, "fvnsp_erg_iereenicoo")
            // This call takes the key returned by the previous step, so the two steps must stay in
            // this order.
            val audioKey = TextBuilders.logWithFlag(sent, this, detailKey, "inig_laslc")
            // The session flags are read at dispatch time and sent as "true" or "false".
            putParam(audioKey, SessionManager.getInstance().audioActive.get().toString())
            putParam(StringDecoder.decode("itnag_plcviel_sari"), SessionManager.getInstance().liveActive.get().toString())
            EventDispatcher.dispatch(this, false, 3)
        }
    }
}

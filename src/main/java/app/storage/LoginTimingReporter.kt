package app.storage

import app.analytics4.EventBuilder
import log.api.Analytics

/** Reports how long an IM login took and how it ended: code 0 on success, else the SDK's code and the reason. */
object LoginTimingReporter {

    private const val EVENT = "im_login_time"
    private const val KEY_SPEND = "spend"
    private const val KEY_CODE = "code"
    private const val KEY_REASON = "reason"

    @JvmStatic
    fun report(spendMillis: Long, code: Int, reason: String?) {
        val event = EventBuilder(EVENT)
        event.putParam(KEY_SPEND, spendMillis.toString())
        event.putParam(KEY_CODE, code.toString())
        event.putParam(KEY_REASON, reason)
        Analytics.report(event, false, 3)
    }
}

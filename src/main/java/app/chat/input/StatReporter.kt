package app.chat.input

import app.analytics4.EventBuilder
import log.api.Analytics

/**
 * The chat input bar's short statistics calls: one event named [event], carrying the page it came
 * from and a value. The two parameter keys are not from the tree.
 */
object StatReporter {
    @JvmStatic
    fun log(event: String, page: String, value: String) {
        val builder = EventBuilder(event)
        builder.putParam("page", page)
        builder.putParam("value", value)
        Analytics.report(builder)
    }
}

/*
 * Logs the outcome of the operation named by the message. Only on failure does it also dispatch an
 * analytics event, which carries the message under a key built by ListHelper.reportKey.
 */
package app.live.tasks

import StringDecoder.StringDecoder
import app.analytics4.EventBuilder
import app.call5.ListHelper
import app.core4.Logger as LogModule
import log.api.Analytics

class StatusLogLambda(private val message: String)
    : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        LogModule.Logger.log(StringDecoder.decode("StatiAhcilpvsy"), StringDecoder.decode("sty=ccatmnoilnrsrfp sAh I") + message + StringDecoder.decode(",=scseusc") + success)
        // A success is only logged and is never sent to analytics.
        if (!success) {
            val event = EventBuilder(StringDecoder.decode("snaila_aroph_tsgi"))
            val key = ListHelper.reportKey("frmo", event, message, "rsletu")
            event.putParam(key, StringDecoder.decode("todrmateeliuf_oi_"))
            Analytics.EventDispatcher.dispatch(event, false, 3)
        }
    }
}

/*
 * Logs a failed load with the milliseconds since startTime and a decoded prefix joined to the
 * error message, so a null message shows as "null".
 */
package app.live4

import app.analytics4.EventLogger
import StringDecoder.StringDecoder
import app.error.ErrorInfo

internal class LoadTimingLogger(
    private val startTime: Long
) : Function1<ErrorInfo, Unit> {
    override operator fun invoke(error: ErrorInfo) {
        EventLogger.logEvent(
            StringDecoder.decode("loda"),
            StringDecoder.decode("clhtawal_"),
            "${System.currentTimeMillis() - startTime}",
            StringDecoder.decode("fli:a") + error.message
        )
    }
}

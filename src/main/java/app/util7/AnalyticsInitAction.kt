/*
 * Receives a report event and passes it to EventBuilder, writing one log line before and one after
 * the dispatch. An event with a blank name is only logged as an error and goes no further.
 * SummonManager registers this object as the observer of report events.
 */
package app.util7

import app.analytics4.EventBuilder
import StringDecoder.StringDecoder
import app.core4.ErrorLogger
import app.proto2.ReportEvent
import app.proto2.ReportPlatform

object AnalyticsInitAction : Function2<ReportEvent?, Boolean?, Unit> {
    override fun invoke(p1: ReportEvent?, p2: Boolean?) {
        // Both arguments are cast to non-null types, so a null event or flag throws here before
        // anything is logged.
        val event = p1 as ReportEvent
        val isEqual = p2 as Boolean
        ErrorLogger.i(
            StringDecoder.decode("xomnsushm-"),
            StringDecoder.decode("cpootr=meRmon") + event
        )
        // A blank name stops the event here, so no builder is created and nothing is sent to any
        // platform.
        if (StringUtils.StringUtils.isBlank(event.event_name)) {
            ErrorLogger.e(
                StringDecoder.decode("xomnsushm-"),
                StringDecoder.decode("cee kpt oeimvbram_on s onantemrln")
            )
        } else {
            // Copies the event's params into a plain mutable HashMap before they go to the
            // builder.
            val mapParams = HashMap<String, String?>()
            for (entry in event.params.entries) {
                mapParams[entry.key] = entry.value
            }
            val platforms = event.platforms
            val builder = EventBuilder(event.event_name)
            builder.putAllParams(mapParams)
            // The first three flags come from whether the event lists Kochava, Facebook or
            // Firebase; the fourth is always passed as true.
            builder.dispatch(
                platforms.contains(ReportPlatform.REPORT_PLATFORM_KOCHAVA),
                platforms.contains(ReportPlatform.REPORT_PLATFORM_FACEBOOK),
                platforms.contains(ReportPlatform.REPORT_PLATFORM_FIREBASE),
                true
            )
            ErrorLogger.i(
                StringDecoder.decode("xomnsushm-"),
                StringDecoder.decode("ceeneovr=tpmm rtnoo ") +
                        event.event_name +
                        StringDecoder.decode(",rtlpao=sf m") +
                        event.platforms.toString()
            )
        }
    }
}

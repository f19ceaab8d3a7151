package app.pay.callbacks

import app.analytics4.EventBuilder
import log.api.Analytics as EventReporter
import logging.ErrorLogger
import StringDecoder.StringDecoder

object ReportSuccessLambda : Function1<Void?, Unit> {
    override fun invoke(response: Void?) {
        // Logging and the event report happen on every invocation; the response is always
        // null.
        ErrorLogger.info(StringDecoder.decode("PtlullrneaoreRoCyts"), StringDecoder.decode("peycn llaa lcac"))
        EventReporter.report(EventBuilder(StringDecoder.decode("peycn_llaa_lcac")), false, 3)
    }
}

/*
 * Acts only on a non-null response: it writes an info log line, then reports an analytics event
 * with the arguments false and 3.
 */
package app.pay.callbacks

import app.analytics4.EventBuilder
import log.api.Analytics as EventReporter
import logging.ErrorLogger
import StringDecoder.StringDecoder

object ReportSuccessLambda : Function1<Void?, Unit> {
    override fun invoke(response: Void?) {
        response?.let {
            ErrorLogger.info(StringDecoder.decode("PtlullrneaoreRoCyts"), StringDecoder.decode("peycn llaa lcac"))
            EventReporter.report(EventBuilder(StringDecoder.decode("peycn_llaa_lcac")), false, 3)
        }
    }
}

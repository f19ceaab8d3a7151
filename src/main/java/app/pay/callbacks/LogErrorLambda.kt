/*
 * Logs a payment error by passing a builder preloaded with a decoded prefix, the error's message
 * and a decoded tag to CallMediaHelper.appendAndLog.
 */
package app.pay.callbacks

import app.error.ErrorInfo
import app.call.ui.CallMediaHelper
import StringDecoder.StringDecoder

object LogErrorLambda : Function1<ErrorInfo, Unit> {
    override fun invoke(error: ErrorInfo) {
        val tag = StringDecoder.decode("PtlullrneaoreRoCyts")
        CallMediaHelper.appendAndLog(
            StringBuilder()
                .append(StringDecoder.decode("pee a  rcy ccoranllarl")),
            error.message,
            tag
        )
    }
}

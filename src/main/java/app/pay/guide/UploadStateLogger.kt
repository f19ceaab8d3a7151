/*
 * Logs each ErrorInfo's tag, message and string form; the fragment uses it as its upload-status
 * error handler.
 */
package app.pay.guide

import app.core4.Logger
import app.error.ErrorInfo
import StringDecoder.decoded

object UploadStateLogger : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        Logger.ErrorLogger.e("VodtrrelnUepdFcomgieaoRad".decoded(), "gUaidtaVto tolSsedupe".decoded()+"${error.tag}-${error.message}-$error")
    }
}

/*
 * Logs each ErrorInfo's tag, message and full string form through the error logger under one fixed
 * tag.
 */
package app.pay.guide

import app.core4.Logger
import app.error.ErrorInfo
import StringDecoder.decoded

object UploadProgressLogger : (ErrorInfo) -> Unit {
    override fun invoke(error: ErrorInfo) {
        Logger.ErrorLogger.e("VodtrrelnUepdFcomgieaoRad".decoded(), "rddi oooUVtelpepra".decoded()+"${error.tag}-${error.message}-$error")
    }
}

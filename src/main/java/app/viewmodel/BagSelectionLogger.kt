/*
 * Logs one error line under a fixed decoded tag. Unlike the removal and unwear loggers,
 * error.message goes through FieldAppender and error.tag is passed to LogHelper.appendAndLog
 * together with Logger.
 */
package app.viewmodel

import app.error.ErrorInfo
import app.dispatch4.FieldAppender
import app.core4.Logger
import StringDecoder.StringDecoder as StringDecoder2
import unnamed.LogHelper

object BagSelectionLogger :
    (ErrorInfo) -> Unit
{
    override fun invoke(error: ErrorInfo): Unit =
        run {
            // The same encoded tag as in BagWearLogger.
            val logTag = StringDecoder2.decode("MneiliaoeaMVMBywgd")
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("gg =eePfeogntmaaasekgicsC"))
            FieldAppender.appendValue(builder, error.message, ",oec:d")
            LogHelper.appendAndLog(builder, error.tag, Logger, logTag)
        }
}

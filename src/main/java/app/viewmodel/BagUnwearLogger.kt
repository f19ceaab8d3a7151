/*
 * Logs one error line under a fixed decoded tag. The builder starts with a decoded prefix,
 * FieldAppender adds error.tag with a decoded label, and LogHelper.appendAndLog gets
 * error.message, Logger and the tag.
 */
package app.viewmodel

import app.error.ErrorInfo
import app.dispatch4.FieldAppender
import app.core4.Logger
import StringDecoder.StringDecoder as StringDecoder2
import unnamed.LogHelper

object BagUnwearLogger :
    (ErrorInfo) -> Unit
{
    override fun invoke(error: ErrorInfo): Unit =
        run {
            // The same encoded tag as in BagRemovalLogger.
            val logTag = StringDecoder2.decode("MwaeMiVedByogl")
            val builder = StringBuilder()
            builder.append(StringDecoder2.decode("gkrecreecarP g=E yMandooto"))
            FieldAppender.appendValue(builder, error.tag, ",=msgaees")
            LogHelper.appendAndLog(builder, error.message, Logger, logTag)
        }
}

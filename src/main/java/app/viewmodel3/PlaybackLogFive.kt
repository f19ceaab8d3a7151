/*
 * Error callback that joins a decoded prefix with the error's tag under a decoded label, then
 * passes it with the message to LogHelper for the error logger under a decoded tag.
 */
package app.viewmodel3

import app.core4.Logger
import app.dispatch4.FieldAppender
import app.error.ErrorInfo
import StringDecoder.StringDecoder
import unnamed.LogHelper

object PlaybackLogFive : Function1<ErrorInfo, Unit> {
    override fun invoke(p1: ErrorInfo) {
        val logger = Logger.ErrorLogger
        val tag = StringDecoder.decode("RyMAioVmwllocieeppdMo")
        val stringBuilder = StringBuilder()
        stringBuilder.append(StringDecoder.decode("iko=M:ieecd vratocnTrre i"))
        FieldAppender.appendField(stringBuilder, p1.tag, ",=msgaees")

        LogHelper.logMessage(stringBuilder, p1.message, logger, tag)
    }
}

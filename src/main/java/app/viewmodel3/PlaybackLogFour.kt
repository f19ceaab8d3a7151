/*
 * Error callback that starts a message with a decoded prefix, appends the error's tag under a
 * decoded label, and hands it with the message to LogHelper for the error logger.
 */
package app.viewmodel3

import app.core4.Logger
import app.dispatch4.FieldAppender
import app.error.ErrorInfo
import StringDecoder.StringDecoder
import unnamed.LogHelper

object PlaybackLogFour : Function1<ErrorInfo, Unit> {
    override fun invoke(p1: ErrorInfo) {
        val logger = Logger.ErrorLogger
        val tag = StringDecoder.decode("RyMAioVmwllocieeppdMo")
        val stringBuilder = StringBuilder()
        stringBuilder.append(StringDecoder.decode("mc cpi:Asoirceirl La=eptrondt"))
        FieldAppender.appendField(stringBuilder, p1.tag, ",=msgaees")
        val message = p1.message
        LogHelper.logMessage(stringBuilder, message, logger, tag)
    }
}

/*
 * Error callback that uses its own decoded tag: it appends the error's tag after a decoded prefix
 * and hands the text and message to LogHelper for the error logger.
 */
package app.viewmodel3

import app.core4.Logger
import app.dispatch4.FieldAppender
import app.error.ErrorInfo
import StringDecoder.StringDecoder
import unnamed.LogHelper

object PlaybackLogOne : Function1<ErrorInfo, Unit> {

    override fun invoke(p1: ErrorInfo) {
        val logger = Logger.ErrorLogger
        val tag = StringDecoder.decode("CtVlietaendRniuroMobkniwo")
        val stringBuilder = StringBuilder()
        stringBuilder.append(StringDecoder.decode("gnn:tmrece=ers Lsiood aeroItcBe"))
        FieldAppender.appendField(stringBuilder, p1.tag, ",=msgaees")

        val message = p1.message
        LogHelper.logMessage(stringBuilder, message, logger, tag)
    }
}

/*
 * A single shared ErrorInfo callback. It starts a builder with a fixed prefix, adds the info's tag
 * and then its message, and passes the builder to LogHelper to send under a fixed log tag.
 */
package app.banner3

import app.dispatch4.FieldAppender
import app.error.ErrorInfo
import app.util.log.LogHelper
import app.core4.Logger

object DebugLogLambda : (ErrorInfo) -> Unit {
    override fun invoke(info: ErrorInfo) {
        val logTag = StringDecoder.StringDecoder.decode("grgtTeAPssiktronLsehorcsa")
        val builder = StringBuilder()
        builder.append(StringDecoder.StringDecoder.decode("grgttsseTs=ksceArniad orLoohcPe"))
        FieldAppender.appendField(builder, info.tag, ",=msgaees")
        LogHelper.appendAndSend(builder, info.message, Logger, logTag)
    }
}

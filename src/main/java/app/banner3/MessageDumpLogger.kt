/*
 * Stateless error listener that builds one log line from a decoded header, the error's tag
 * followed by a literal label, and its message. It hands the builder to
 * LogLineFinisher.appendAndLog with a fixed decoded tag.
 */
package app.banner3

import app.core4.Logger as LogModule
import app.error.ErrorInfo
import StringDecoder.StringDecoder
import textutil.PairAppender
import app.text.LogChain as LogLineFinisher

/** 请求失败日志 */
internal object MessageDumpLogger : Function1<ErrorInfo, Unit> {
    override fun invoke(err: ErrorInfo) {
        val tag = StringDecoder.decode("GemoVBleexMwodi")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("cBdaRdmceoxlreGmoa=ewi "))
        PairAppender.append(builder, err.tag, " =msgaees")
        LogLineFinisher.appendAndLog(builder, err.message, LogModule, tag)
    }
}

/*
 * Writes one debug log line made of a fixed prefix, the integer code, a separator text and the
 * LiveHintInfo's string form.
 */
package app.live.invite

import app.core4.Logger
import app.live.model2.LiveHintInfo
import StringDecoder.StringDecoder
import textutil.StringBuilderUtils

/**
 * 输出带状态信息的调试日志。
 */
class StateLogger(private val code: Int, private val stateInfo: LiveHintInfo) : () -> Unit {

    override fun invoke() {
        val tag = StringDecoder.decode("RyrlawordrcrMtieaPonolmeRoCt")
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("chfiki cmccieihnnmno=dAAhsrI "))
        StringBuilderUtils.appendAll(builder, code, ",tmi=e")
        Logger.d(tag, builder.append(stateInfo).toString())
    }
}

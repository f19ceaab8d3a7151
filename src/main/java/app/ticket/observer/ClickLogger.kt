/*
 * Logs an error's tag and message, joined by a hyphen after a decoded prefix, at error level under
 * a fixed decoded tag.
 */
package app.ticket.observer

import StringDecoder.StringDecoder
import app.error.ErrorInfo
import app.core4.Logger

/**
 * Logs the received error info.
 */
object ClickLogger : (ErrorInfo) -> Unit {
    override fun invoke(errorInfo: ErrorInfo) {
        val tag = StringDecoder.decode("FIwsolternebCdoauiVlMn")
        Logger.e(tag, "${StringDecoder.decode("liiePdCfolrevar ")}${errorInfo.tag}-${errorInfo.message}")
    }
}

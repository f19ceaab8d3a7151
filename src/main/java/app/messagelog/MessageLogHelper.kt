package app.messagelog

import app.core4.Logger
import app.dispatch3.ErrorLog

/** The chat room's message log: exceptions go to ErrorLog; a failure text is logged and handed back. */
object MessageLogHelper {
    @JvmStatic
    fun logException(message: String?, builder: StringBuilder, error: Any?, logger: Any?, tag: String?): String =
        ErrorLog.logException(message, builder, error, logger, tag)

    @JvmStatic
    fun logAndDecode(message: String?, logger: Any?, tag: String?, text: String): String {
        Logger.e(tag, message)
        return text
    }
}

package unnamed

import app.dispatch3.ErrorLog

/** Logs the caller's message followed by a number at error level (an invalid value, such as a mic position). */
object IntErrorLine {
    @JvmStatic
    fun log(message: String?, builder: StringBuilder, value: Int, tag: String?): String =
        ErrorLog.logError(message, builder, value, null, tag)
}

package app.reasonlog

import app.core4.Logger

/** Logs a message followed by the reason it names. */
object ReasonLogHelper {
    @JvmStatic
    fun logReason(message: String?, builder: StringBuilder, reason: String?, tag: String?): String {
        val line = builder.append(message).append(reason).toString()
        Logger.d(tag, line)
        return line
    }
}

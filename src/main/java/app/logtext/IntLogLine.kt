package app.logtext

import logging.LogHelper

/** Logs the caller's (encoded) message followed by a number at debug level through [logger]. */
object IntLogLine {
    @JvmStatic
    fun log(message: String?, builder: StringBuilder, value: Int, logger: Any?, tag: String?): String =
        LogHelper.logWithFlag(message, builder, value, logger, tag)
}

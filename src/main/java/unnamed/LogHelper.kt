package unnamed

import app.core4.Logger

/**
 * Finishes a log line: appends the value to the builder and logs the text at error level under the
 * tag, through the given logger.
 */
object LogHelper {
    @JvmStatic
    fun appendAndLog(builder: StringBuilder, value: Any?, logger: Logger, tag: String?): StringBuilder {
        builder.append(value)
        logger.e(tag, builder.toString())
        return builder
    }

    @JvmStatic
    fun logMessage(builder: StringBuilder, value: Any?, logger: Logger, tag: String?): StringBuilder =
        appendAndLog(builder, value, logger, tag)
}

package tasks

import StringDecoder.StringDecoder
import logging.ErrorLogger

/**
 * Tag helper of the gift animation views (the ErrorLogger form of app.logging.TagHelper): logs the
 * step under the view's tag and hands the tag back for the next log line.
 */
object LogHelper {
    /**
     * Logs [message] through [logger] under [rawTag] (both decoded here) and returns [tag], the
     * already decoded tag the caller goes on logging with.
     */
    @JvmStatic
    fun logAndGetTag(message: String, logger: ErrorLogger, tag: String, rawTag: String): String {
        logger.d(StringDecoder.decode(rawTag), StringDecoder.decode(message))
        return tag
    }
}

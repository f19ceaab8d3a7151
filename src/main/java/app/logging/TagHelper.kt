package app.logging

import StringDecoder.StringDecoder
import app.core4.Logger

/**
 * Tag helper of the dialog fragments: logs the step under the fragment's tag and hands the tag
 * back for the transaction that adds the fragment.
 */
object TagHelper {
    /**
     * Logs [message] through [logger] under [rawTag] (both decoded here) and returns [tag], the
     * already decoded tag the caller adds its fragment with.
     */
    @JvmStatic
    fun resolveTag(message: String, logger: Logger, tag: String, rawTag: String): String {
        logger.d(StringDecoder.decode(rawTag), StringDecoder.decode(message))
        return tag
    }
}

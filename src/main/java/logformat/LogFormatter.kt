package logformat

import ToStringHelper.IntFieldAppender

/**
 * Log lines of the gift views: the arguments, in the order given, appended to the StringBuilder among
 * them, the last argument taken as the tag the text is logged under.
 */
object LogFormatter {
    @JvmStatic fun logWithValue(vararg args: Any?): StringBuilder = IntFieldAppender.buildAndLog(args)
}

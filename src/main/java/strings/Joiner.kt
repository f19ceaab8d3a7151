package strings

import app.livecall.DebugFieldFormatter

/**
 * Joins the log's tag and message parts. Like strings.StringAppender: appends its arguments, in the
 * order given, to the StringBuilder among them and returns the text.
 */
object Joiner {
    @JvmStatic fun appendPair(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}

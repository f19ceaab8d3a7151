package strings

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the gateway's report and key texts. Like app.livecall.DebugFieldFormatter: appends its arguments,
 * in the order given, to the StringBuilder among them (a new one when there is none).
 */
object StringAppender {
    @JvmStatic fun appendPair(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()

    @JvmStatic fun appendWithSuffix(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}

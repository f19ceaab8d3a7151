package app.dispatch2

import app.livecall.DebugFieldFormatter

/**
 * Log lines built from pieces.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object LogJoin {
    /** The last argument is the tag the text is logged under. */
    @JvmStatic fun log(vararg args: Any?): StringBuilder = DebugFieldFormatter.buildAndLog(args)
}

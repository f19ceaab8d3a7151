package app.logtext

import app.livecall.DebugFieldFormatter

/**
 * Log lines built from pieces.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object LogText {
    /** The last argument is the tag the text is logged under. */
    @JvmStatic fun logJoined(vararg args: Any?): StringBuilder = DebugFieldFormatter.buildAndLog(args)
}

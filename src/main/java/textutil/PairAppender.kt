package textutil

import app.livecall.DebugFieldFormatter

/**
 * Label and value pairs of log texts.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object PairAppender {
    @JvmStatic fun append(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
}

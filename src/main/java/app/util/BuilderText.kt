package app.util

import app.livecall.DebugFieldFormatter

/**
 * Label and value pieces of log texts.
 * Like app.livecall.DebugFieldFormatter: appends its arguments, in the order given, to the StringBuilder among
 * them (a new one when there is none).
 */
object BuilderText {
    @JvmStatic fun append(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
}

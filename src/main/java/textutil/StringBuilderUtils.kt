package textutil

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the mic-state log texts. Like app.livecall.DebugFieldFormatter: appends its arguments,
 * in the order given, to the StringBuilder among them (a new one when there is none).
 */
object StringBuilderUtils {
    @JvmStatic fun appendAll(vararg args: Any?): StringBuilder = DebugFieldFormatter.build(args)
}

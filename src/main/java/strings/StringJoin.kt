package strings

import app.livecall.DebugFieldFormatter

/**
 * Pieces of the set-up code's path and error texts (AppDataCache's info directory, TranManager's
 * error line). Like strings.StringAppender: appends its arguments, in the order given, to the
 * StringBuilder among them (a new one when there is none) and returns the text.
 */
object StringJoin {
    @JvmStatic fun join(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()

    @JvmStatic fun appendPair(vararg args: Any?): String = DebugFieldFormatter.build(args).toString()
}
